package unnamed;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.audiovideoeditor.activity.FilterVideoActivity;

/**
 * Listener of the filter export (outputPath made from the trimmed inputPath), called on the
 * composer thread: progress moves the export bar; when done the output is saved to the public
 * folder; a cancel closes the dialog; a failure closes it and shows the error.
 */
public final class FilterRequestListener implements ThumbnailRequest.Listener {
    public final FilterVideoActivity activity;
    public final String outputPath;
    public final String inputPath;

    public FilterRequestListener(FilterVideoActivity activity, String outputPath, String inputPath) {
        this.activity = activity;
        this.outputPath = outputPath;
        this.inputPath = inputPath;
    }

    @Override
    public void onProgress(double progress) {
        activity.runOnUiThread(() -> FilterVideoActivity.updateExportProgress(activity, (int) (progress * 100)));
    }

    @Override
    public void onCompleted() {
        activity.runOnUiThread(() -> {
            activity.tempOutputPath = outputPath;
            FilterVideoActivity.runBackgroundTask(activity);
        });
    }

    @Override
    public void onCanceled() {
        activity.runOnUiThread(activity::dismissExportDialog);
    }

    @Override
    public void onFailed(Exception exception) {
        exception.printStackTrace();
        activity.runOnUiThread(() -> {
            activity.dismissExportDialog();
            FilterVideoActivity.saveImage(activity, activity.getString(R.string.err_process_video),
                    activity.getString(R.string.error));
        });
    }
}
