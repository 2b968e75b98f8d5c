/*
 * Forwards a dialog dismissal to the owning DialogFragment's onDismiss.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

public final class DialogDismissListener2 implements DialogInterface.OnDismissListener {
    public final DialogFragment dialogFragment;

    public DialogDismissListener2(DialogFragment dialogFragment2) {
        this.dialogFragment = dialogFragment2;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        DialogFragment dialogFragment2 = this.dialogFragment;
        // The fragment's current dialog is passed, not the dismissed one, and nothing is forwarded
        // once the fragment holds no dialog.
        Dialog dialog2 = dialogFragment2.getDialog();
        if (dialog2 != null) {
            dialogFragment2.onDismiss(dialog2);
        }
    }
}
