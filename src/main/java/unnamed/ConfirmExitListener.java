/*
 * Dialog button handler for an EditActivity. It always cancels the activity's download identified
 * by downloadKey, then either finishes the activity or opens its pending file, depending on flag.
 */
package unnamed;

import android.content.DialogInterface;

import com.ui.activity.EditActivity;

public final class ConfirmExitListener implements DialogInterface.OnClickListener {
    /**
     * Selects a switch branch, but 0 and any other value run identical steps.
     */
    public final int kind;
    public final boolean flag;

    public final EditActivity activity;

    /**
     * The argument order differs from the field order: activity, then flag, then kind.
     */
    public ConfirmExitListener(EditActivity editorActivity, boolean z, int kind) {
        this.kind = kind;
        this.activity = editorActivity;
        this.flag = z;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                boolean z = this.flag;
                EditActivity editorActivity = this.activity;
                // When flag is true, the download is cancelled and the activity closes; when
                // false, it is cancelled and pendingFilePath is opened if non-empty.
                if (z) {
                    Downloader.cancel(editorActivity.downloadKey);
                    editorActivity.finish();
                } else {
                    Downloader.cancel(editorActivity.downloadKey);
                    String str = editorActivity.pendingFilePath;
                    // A null or empty path leaves the activity open with nothing opened.
                    if (str != null && !str.isEmpty()) {
                        editorActivity.openFile(editorActivity.pendingFilePath);
                        return;
                    }
                    return;
                }
                return;
            default:
                boolean z2 = this.flag;
                EditActivity editorActivity2 = this.activity;
                if (z2) {
                    Downloader.cancel(editorActivity2.downloadKey);
                    editorActivity2.finish();
                } else {
                    Downloader.cancel(editorActivity2.downloadKey);
                    String str2 = editorActivity2.pendingFilePath;
                    if (str2 != null && !str2.isEmpty()) {
                        editorActivity2.openFile(editorActivity2.pendingFilePath);
                        return;
                    }
                    return;
                }
        }
    }
}
