package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

/**
 * Forwards cancel events to the owning DialogFragment while it still has a dialog.
 */
public final class DialogCancelListener2 implements DialogInterface.OnCancelListener
{
    public final DialogFragment fragment;

    public DialogCancelListener2(final DialogFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(final DialogInterface dialog)
    {
        DialogFragment fragment = this.fragment;
        // Cancels that arrive after the fragment's dialog is cleared are ignored. The fragment's
        // own dialog is forwarded, not the given interface.
        if (fragment.getDialog() != null) {
            fragment.onCancel(fragment.getDialog());
        }
    }
}
