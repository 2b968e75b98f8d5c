/*
 * Runnable that, when run, sets the video editor activity's isClickEnabled flag back to true.
 */
package unnamed;

import com.ui.videoeditor.activity.VideoEditorActivity;

public final class VideoEditorReadyTask implements Runnable {
    public final VideoEditorActivity activity;

    public VideoEditorReadyTask(VideoEditorActivity ve) { this.activity = ve; }

    @Override
    public final void run() { this.activity.isClickEnabled = true; }
}
