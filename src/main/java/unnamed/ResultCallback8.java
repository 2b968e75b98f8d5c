package unnamed;

import android.content.DialogInterface;

/**
 * Button press of the picker libraries' own alert dialogs (the settings prompts):
 * which = DialogInterface.BUTTON_POSITIVE / BUTTON_NEGATIVE.
 */
public interface ResultCallback8 {
    void onDialogButtonClick(DialogInterface dialog, int which);
}
