package unnamed;

import android.content.DialogInterface;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.ui.videotrim.features.trim.VideoTrimmerActivity;

import java.io.File;

/**
 * Cancel button of the trimming progress dialog: stops the running trim (ScreenMetrics.trimTask),
 * removes the partly written output and closes the dialog. The trimmer stays open.
 */
public final class CancelTrimListener implements DialogInterface.OnClickListener {
    public final VideoTrimmerActivity activity;
    public final String outputPath;

    public CancelTrimListener(VideoTrimmerActivity activity, String outputPath) {
        this.activity = activity;
        this.outputPath = outputPath;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FFmpegSession session = ScreenMetrics.trimTask;
        if (session != null) {
            session.cancel();
        }
        if (outputPath != null && !outputPath.isEmpty()) {
            new File(outputPath).delete();
        }
        VideoTrimmerActivity.dismissExportDialog();
    }
}
