/*
 * Click listener that dismisses a held AlertDialog, with the type value choosing between a direct
 * call and a null-checked one.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final int type;
    public final AlertDialog dialog;


    public DialogDismissListener(AlertDialog dialog, int i) {
        this.type = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Type 0 calls dismiss without a null check, so it needs a non-null dialog; every
                // other type tolerates null.
                this.dialog.dismiss();
                return;
            default:
                Dialog current = this.dialog;
                if (current != null) {
                    current.dismiss();
                    return;
                }
                return;
        }
    }
}
