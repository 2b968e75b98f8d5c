package unnamed;

import android.content.DialogInterface;

/**
 * Buttons of EditImageFragment's dialogs by kind: 22 = "need permission": the positive button
 * opens the app's settings page; any button closes the dialog.
 */
public final class DialogClickDispatcher implements DialogClickListener7 {
    public final EditImageFragment fragment;
    public final int kind;

    public DialogClickDispatcher(EditImageFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onDialogClick(DialogInterface dialog, int which, Object data) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (this.kind == 22 && which == DialogInterface.BUTTON_POSITIVE) {
            EditImageFragment.openAppSettings(this.fragment);
        }
    }
}
