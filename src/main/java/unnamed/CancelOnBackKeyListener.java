/*
 * Dialog key listener that consumes every BACK key event, down or up, by cancelling the dialog and
 * returning true, and returns false for any other key.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

// Cancels the dialog when the back key is pressed
public final class CancelOnBackKeyListener implements DialogInterface.OnKeyListener {
    public final int mode;

    /**
     * The mode is stored as given with no range check; 0 selects the first case and any other
     * value takes the default branch.
     */
    public CancelOnBackKeyListener(int mode) {
        this.mode = mode;
    }

    /**
     * Returning true marks the key as handled so the dialog does no default processing for it.
     */
    @Override
    public final boolean onKey(@NonNull DialogInterface dialog, int keyCode, KeyEvent event) {
        switch (mode) {
            case 0: {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.cancel();
                    return true;
                }

                return false;
            }
            default: {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.cancel();
                    return true;
                }

                return false;
            }
        }
    }

}
