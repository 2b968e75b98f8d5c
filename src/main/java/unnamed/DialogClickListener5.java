package unnamed;

import android.content.DialogInterface;

/** A button of the shape-crop screens' confirm dialog (ConfirmDialogFragment2): -1 positive, -2 negative, -3 neutral. */
public interface DialogClickListener5 {
    void onDialogClick(DialogInterface dialog, int which);
}
