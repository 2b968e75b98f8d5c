package unnamed;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.audiovideoeditor.activity.FilterVideoActivity;

/**
 * Error step of the filter screen's save task: closes the export dialog and reports the failure.
 */
public final class ExportErrorCallback implements ResultCallback7 {
    public final FilterVideoActivity activity;

    public ExportErrorCallback(FilterVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        if (result instanceof Throwable) {
            ((Throwable) result).printStackTrace();
        }
        activity.dismissExportDialog();
        FilterVideoActivity.saveImage(activity, activity.getString(R.string.err_process_video),
                activity.getString(R.string.error));
    }
}
