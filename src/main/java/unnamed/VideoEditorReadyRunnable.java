/*
 * Re-enables clicks on a VideoEditorActivity when run, by setting its isClickEnabled flag;
 * constructing the runnable changes nothing until run is called.
 */
package unnamed;

import com.ui.videoeditor.activity.VideoEditorActivity;

public final class VideoEditorReadyRunnable implements Runnable {
    public final VideoEditorActivity editorActivity;

    public VideoEditorReadyRunnable(VideoEditorActivity activity) { editorActivity = activity; }

    @Override
    public final void run() { editorActivity.isClickEnabled = true; }
}
