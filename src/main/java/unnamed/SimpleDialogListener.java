package unnamed;

import android.content.DialogInterface;

/**
 * Button listener of an information-only alert (kind 9: not enough storage to compress): any
 * button just closes the dialog.
 */
public final class SimpleDialogListener implements DialogClickListener7 {
    public final int kind;

    public SimpleDialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDialogClick(DialogInterface dialogInterface, int which, Object obj) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}
