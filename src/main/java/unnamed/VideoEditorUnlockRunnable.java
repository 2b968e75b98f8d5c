/*
 * When run, sets the editor activity's isClickEnabled flag back to true on whichever thread
 * executes it.
 */
package unnamed;

import com.ui.videoeditor.activity.VideoEditorActivity;

public final class VideoEditorUnlockRunnable implements Runnable {
    public final VideoEditorActivity activity;

    public VideoEditorUnlockRunnable(VideoEditorActivity videoEditorActivity) {
        this.activity = videoEditorActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.isClickEnabled = true;
    }
}
