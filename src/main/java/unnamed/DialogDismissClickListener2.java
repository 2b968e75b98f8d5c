/*
 * Click listener that dismisses the AlertDialog held in its host's target field. Both action
 * branches do the same thing, and a null target is ignored. The cast requires target to be an
 * androidx AlertDialog; anything else makes the click throw ClassCastException.
 */
package unnamed;

import android.view.View;

public final class DialogDismissClickListener2 implements View.OnClickListener {

    public final ModeDispatcher dialogHost;

    public final int action;

    public DialogDismissClickListener2(ModeDispatcher dialogHost, int action) {
        this.action = action;
        this.dialogHost = dialogHost;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) this.dialogHost.target;
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }
            default: {
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) this.dialogHost.target;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }
}
