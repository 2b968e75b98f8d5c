package unnamed;

import com.ui.videoeditor.activity.VideoEditorActivity;

/**
 * Runs on the UI thread when the classic editor's preview starts: restarts the one-second timer
 * that moves the seek bar over the slideshow length and starts the chosen music from the top.
 */
public final class PreviewStartRunnable implements Runnable {
    public final VideoEditorActivity activity;

    public PreviewStartRunnable(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        VideoEditorActivity activity = this.activity;
        if (!ActivityUtils.isContextAlive(activity)) {
            return;
        }
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
        }
        activity.sbPlayTime.setProgress(0);
        activity.updateTimeText(0, 0);
        activity.countDownTimer = activity.new PreviewCountDownTimer((long) (activity.videoDuration * 1000.0F), 1000L);
        activity.countDownTimer.start();
        if (activity.player != null && activity.musicFilePath != null && !activity.musicFilePath.isEmpty()) {
            activity.player.seekTo(0L);
            activity.player.setPlayWhenReady(true);
        }
    }
}
