package unnamed;

import android.content.DialogInterface;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.arthenica.ffmpegkit.ReturnCode;

import java.io.File;

/**
 * The audio picker's recording preview (MusicPreviewDialog with a fresh recording): as the
 * "keep this recording?" dialog's listener, save converts the recording to mp3 and cancel drops
 * it; as the ffmpeg callback of that conversion, the mp3 is then offered like any picked song
 * (showResultDialog), or the sheet closes when the conversion failed. Written from its callers.
 */
public final class RecordingScreenHolder implements FFmpegSessionCompleteCallback, ResultCallback8 {
    public final MusicPreviewDialog dialog;
    public final String path;
    public final long value;

    public RecordingScreenHolder(MusicPreviewDialog dialog, String path, long value) {
        this.dialog = dialog;
        this.path = path;
        this.value = value;
    }

    /** Save / cancel of the "keep this recording?" dialog (value = recording length in ms). */
    @Override
    public void onDialogButtonClick(DialogInterface dialogInterface, int which) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        if (which == DialogInterface.BUTTON_POSITIVE) {
            String mp3 = path.replaceFirst("[.][^.]+$", "") + ".mp3";
            dialog.convertToMp3(new File(path), mp3, value);
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            FileUtils2.deleteFile(path);
            dialog.dismissProgressDialog();
        }
    }

    /** End of the mp3 conversion of the recording (path = the mp3). */
    @Override
    public void apply(FFmpegSession session) {
        final ReturnCode returnCode = session.returnCode;
        PermissionHelper.execute(() -> {
            dialog.hideProgressBar();
            if (dialog.activeDialog != null && dialog.activeDialog.isShowing()) {
                dialog.activeDialog.dismiss();
            }
            if (ReturnCode.isSuccess(returnCode) && new File(path).exists()) {
                dialog.showResultDialog(path, dialog.musicTitle, FileUtils2.formatDuration(value * 1000L), null, dialog.creditInfoList);
            } else if (!ReturnCode.isCancel(returnCode)) {
                dialog.dismissProgressDialog();
            }
        });
    }
}
