package unnamed;

import android.content.DialogInterface;

/** A dialog button was pressed (which = DialogInterface.BUTTON_POSITIVE / BUTTON_NEGATIVE ...). */
public interface DialogButtonCallback {
    void onDialogButtonClick(DialogInterface dialog, int which);
}
