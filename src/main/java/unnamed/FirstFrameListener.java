/*
 * ExoPlayer listener that hides the hosting VideoToolsFragment's progress bar once the first video
 * frame has been rendered.
 */
package unnamed;

import android.view.View;

import com.google.android.exoplayer2.Player;

public final class FirstFrameListener implements Player.Listener {
    public final VideoToolsFragment playerHost;

    public FirstFrameListener(VideoToolsFragment fragment) {
        this.playerHost = fragment;
    }

    @Override
    public final void onRenderedFirstFrame() {
        playerHost.progressBar.setVisibility(View.GONE);
    }
}
