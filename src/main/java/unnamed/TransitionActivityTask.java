/*
 * Runnable whose action picks one step against VideoEditorNewTransitionActivity. Step 0 allows
 * navigation, 1 resumes playback at the shared sPlaybackPositionMs, 2 pauses the player, 3
 * refreshes transition positions, and any other value hides the timeline container. Steps 1 and 2
 * act only while neither bottomLayout nor errorLayout is visible.
 */
package unnamed;

import android.view.View;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.ui.videoeditor.activity.VideoEditorNewTransitionActivity;

public final class TransitionActivityTask implements Runnable {
    public final int action;
    public final VideoEditorNewTransitionActivity activity;

    public TransitionActivityTask(VideoEditorNewTransitionActivity videoEditorNewTransitionActivity, int i) {
        this.action = i;
        this.activity = videoEditorNewTransitionActivity;
    }

    @Override
    public final void run() {
        VideoEditorNewTransitionActivity activity = this.activity;
        switch (this.action) {
            case 0:
                int i = VideoEditorNewTransitionActivity.selectedIndex;
                activity.canNavigate = true;
                return;
            case 1:
                int i2 = VideoEditorNewTransitionActivity.selectedIndex;
                if (activity.isAudioEnabled) {
                    View view = activity.bottomLayout;
                    // Playback resumes only when both layouts exist and neither is visible; a
                    // missing layout also stops it.
                    if (view == null || view.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    View view2 = activity.errorLayout;
                    if (view2 == null || view2.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    if (activity.player != null) {
                        int i3 = VideoEditorNewTransitionActivity.selectedIndex;
                        // A zero music duration skips the wrapping and seeks to the position as it
                        // is.
                        if (activity.musicDurationSec != 0.0f) {
                            // The audio length is truncated to whole seconds before conversion, so
                            // 12.7 s gives 12000 ms. With repeat on, a position of 30500 ms then
                            // becomes 6500 ms, the same as 30500 % 12000.
                            long max_audio_cut_time = ((long) activity.musicDurationSec) * 1000;
                            SlideShowJson slideShowJson = activity.project;
                            // wrap the position into the audio length when the audio repeats
                            if (slideShowJson != null && slideShowJson.isAudioRepeat() && max_audio_cut_time > 0) {
                                while (VideoEditorNewTransitionActivity.sPlaybackPositionMs >= max_audio_cut_time) {
                                    VideoEditorNewTransitionActivity.sPlaybackPositionMs -= max_audio_cut_time;
                                }
                            }
                        }
                        // sPlaybackPositionMs is static, so the wrapped value is written back and
                        // shared by every instance.
                        long j = VideoEditorNewTransitionActivity.sPlaybackPositionMs;
                        activity.player.seekTo(j);
                        activity.player.setPlayWhenReady(true);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                if (activity.bottomLayout.getVisibility() == View.VISIBLE || activity.errorLayout.getVisibility() == View.VISIBLE) {
                    int i4 = VideoEditorNewTransitionActivity.selectedIndex;
                    return;
                }
                SimpleExoPlayer simpleExoPlayer = activity.player;
                if (simpleExoPlayer != null) {
                    simpleExoPlayer.setPlayWhenReady(false);
                    return;
                }
                int i6 = VideoEditorNewTransitionActivity.selectedIndex;
                return;
            case 3:
                int i5 = VideoEditorNewTransitionActivity.selectedIndex;
                activity.refreshTransitionPositions();
                return;
            default:
                View view3 = activity.timelineContainer;
                // Hiding happens only when the container exists and is currently visible.
                if (view3 == null || view3.getVisibility() != View.VISIBLE) {
                    return;
                }
                activity.timelineContainer.setVisibility(View.GONE);
                return;
        }
    }
}
