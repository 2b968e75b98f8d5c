package unnamed;

import android.app.AlertDialog;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.ReturnCode;
import com.digitalmarketing.slideshowmaker.R;
import com.ui.mergevideo.activity.VideoMergeActivity;

/**
 * End of the merge screen's ffmpeg-kit run (ObjectHolder kind 4), on the UI thread: the same steps
 * as the screen's own completion. Success fills the bar, closes the export dialog, keeps the output
 * path and starts the copy to the public folder (VideoMergeExporter, then VideoMergeCallbacks);
 * a cancel only clears the exporting flag; any other failure closes the dialog and shows an alert.
 */
public final class SessionResultTask implements Runnable {
    public final ObjectHolder holder;
    public final ReturnCode returnCode;
    public final String outputPath;
    public final FFmpegSession session;
    public final int kind;

    public SessionResultTask(ObjectHolder holder, ReturnCode returnCode, String outputPath, FFmpegSession session, int kind) {
        this.holder = holder;
        this.returnCode = returnCode;
        this.outputPath = outputPath;
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void run() {
        VideoMergeActivity activity = (VideoMergeActivity) this.holder.target;
        if (ReturnCode.isSuccess(this.returnCode)) {
            VideoMergeActivity.updateExportProgress(activity, 100);
            activity.isExporting = false;
            activity.lastProgress = 0;
            AlertDialog dialog = activity.exportDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            activity.exportedVideoPath = this.outputPath;
            try {
                ExecutorTask task = new ExecutorTask<>();
                task.backgroundTask = new VideoMergeExporter(activity);
                task.resultCallback = new VideoMergeCallbacks(activity);
                task.errorCallback = null;
                task.execute();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else if (ReturnCode.isCancel(this.returnCode)) {
            activity.isExporting = false;
        } else {
            AlertDialog dialog = activity.exportDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            activity.isExporting = false;
            activity.lastProgress = 0;
            if (ActivityUtils.isContextAlive(activity)) {
                activity.showAlert(activity.getString(R.string.err_process_video), activity.getString(R.string.error));
            }
        }
    }
}
