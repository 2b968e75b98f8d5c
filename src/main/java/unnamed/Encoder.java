package unnamed;

import com.ui.videoeditor.activity.VideoEditorNewTransitionActivity;

/**
 * Callback of the GL video saver (VideoEncoder/MediaThread): the editor screen it reports to and
 * the output size; onProgress gets the written share (0..1), release() is called when the save
 * failed, stop() when it cannot start. It forwards to the new editor's export progress and error
 * dialog when the screen is VideoEditorNewTransitionActivity.
 */
public class Encoder {
    public final Object activity;
    public final int width;
    public final int height;
    public boolean stopped;

    public Encoder(Object activity, int width, int height) {
        this.activity = activity;
        this.width = width;
        this.height = height;
    }

    public void onProgress(float progress) {
        if (activity instanceof VideoEditorNewTransitionActivity) {
            VideoEditorNewTransitionActivity editor = (VideoEditorNewTransitionActivity) activity;
            int percent = Math.max(0, Math.min(100, (int) (progress * 100.0F)));
            if (editor.exportProgressBar != null) {
                editor.exportProgressBar.setProgress(percent);
            }
            if (editor.exportProgressText != null) {
                editor.exportProgressText.setText(percent + "%");
            }
        }
    }

    public void release() {
        stop();
    }

    public void stop() {
        if (stopped) {
            return;
        }
        stopped = true;
        if (activity instanceof VideoEditorNewTransitionActivity && ActivityUtils.isActivityValid((VideoEditorNewTransitionActivity) activity)) {
            VideoEditorNewTransitionActivity editor = (VideoEditorNewTransitionActivity) activity;
            editor.runOnUiThread(() -> VideoEditorNewTransitionActivity.showExportErrorDialog(editor));
        }
    }
}
