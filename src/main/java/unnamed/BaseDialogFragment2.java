package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's list and confirm dialogs. Subclasses build the dialog in createDialog (or
 * onCreateDialog(Context)) from their arguments and report button or item clicks to listener,
 * whose type each subclass knows. Callers may show the built Dialog directly.
 */
public abstract class BaseDialogFragment2 extends DialogFragment implements DialogInterface.OnClickListener {
    public final int kind;
    public Object listener;

    public BaseDialogFragment2(int kind) {
        this.kind = kind;
    }

    public Dialog createDialog(Context context) {
        return onCreateDialog(context);
    }

    public Dialog onCreateDialog(Context context) {
        return null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = createDialog(requireContext());
        return dialog != null ? dialog : super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
