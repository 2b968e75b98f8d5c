package unnamed;

import com.ui.videoeditor.activity.VideoEditorActivity;

/** One preview second passed: shows the seek bar position (seconds) as mm:ss. */
public final class ProgressTickRunnable implements Runnable {
    public final VideoEditorActivity activity;

    public ProgressTickRunnable(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int seconds = activity.sbPlayTime.getProgress();
        activity.updateTimeText(seconds / 60, seconds % 60);
    }
}
