/*
 * Dialog button handler that dismisses the dialog, cancels an FFmpeg session if there is one, and
 * deletes the file at key. Kind 0 reads the session from a MusicPreviewDialog's trimTask at click
 * time. Any other kind treats target as the session itself.
 */
package unnamed;

import android.content.DialogInterface;

import com.arthenica.ffmpegkit.FFmpegSession;

public final class DialogClickListener4 implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final String key;

    public DialogClickListener4(Object obj, String key, int kind) {
        this.kind = kind;
        this.target = obj;
        this.key = key;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                MusicPreviewDialog host = (MusicPreviewDialog) this.target;
                FFmpegSession hostTask = host.trimTask;
                // A null session is skipped, but the file is still deleted.
                if (hostTask != null) {
                    hostTask.cancel();
                }
                FileUtils2.deleteFile(this.key);
                return;
            default:
                dialogInterface.dismiss();
                FFmpegSession task = (FFmpegSession) this.target;
                if (task != null) {
                    task.cancel();
                }
                FileUtils2.deleteFile(this.key);
                return;
        }
    }
}
