/*
 * Confirmation dialog fragment whose title, message and button labels travel in the argument
 * bundle built by newInstance, and createDialog reads them back when the dialog is made.
 * AppSessionConfig's guest flag picks the builder. The Material builder shows its dialog at once.
 * The platform AlertDialog is only created and returned, and the fragment shows it. Every button
 * click goes to onClick, which logs it and forwards it to the listener if one is set.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class ConfirmDialogFragment2 extends DialogFragment implements
        DialogInterface.OnClickListener {

    /**
     * These defaults hold only until createDialog overwrites them from the arguments.
     */
    public String title = "";
    public String msg = "";
    public String postive = "";
    public String negtive = "";
    public String neutral = "";
    /**
     * Set by the caller; while it is null, clicks are only logged.
     */
    public DialogClickListener5 listener;

    /**
     * Labels are stored under fixed keys that createDialog reads back. The keys in both methods
     * must stay in step, or getString returns null for the missing ones.
     */
    public static ConfirmDialogFragment2 newInstance(String title, String msg, String positive, String negtive) {
        ConfirmDialogFragment2 fragment = new ConfirmDialogFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", title);
        bundle.putString("MSG", msg);
        bundle.putString("", positive);
        bundle.putString("CANCEL", negtive);
        bundle.putString("NEUTRAL", "");
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Log.println(Log.INFO, "ConfirmDialog", "Confirm Clicked " + which);

        if (this.listener != null) {
            // which is the DialogInterface button constant, such as BUTTON_POSITIVE, so the
            // listener can tell which label was pressed.
            this.listener.onDialogClick(dialog, which);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return createDialog(getActivity());
    }

    public final Dialog createDialog(Context context) {
        Bundle args = getArguments();
        // Without arguments no dialog is built; a warning is logged and null is returned.
        if (args != null) {
            this.title = args.getString("TITLE");
            this.msg = args.getString("MSG");
            this.postive = args.getString("");
            this.negtive = args.getString("CANCEL");
            this.neutral = args.getString("NEUTRAL");
            if (AppSessionConfig.getInstance().guest) {
                MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(context, com.digitalmarketing.slideshowmaker.R.style.ThemeOverlay_MaterialComponents_MaterialAlertDialog);

                alertDialog.setTitle(this.title);
                alertDialog.setMessage(this.msg);
                alertDialog.setCancelable(false);

                // A button is added only when its label is non-empty, so the dialog carries any
                // subset of the three buttons.
                if (this.postive.length() != 0)
                    alertDialog.setPositiveButton(this.postive, this);
                if (this.negtive.length() != 0)
                    alertDialog.setNegativeButton(this.negtive, this);
                if (this.neutral.length() != 0)
                    alertDialog.setNeutralButton(this.neutral, this);
                alertDialog.create();
                alertDialog.setCancelable(false);
                // The builder's show both creates and displays a dialog; that displayed instance
                // is what onCreateDialog returns.
                return alertDialog.show();
            } else {

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context,
                        android.R.style.Theme_Material_Light_Dialog_Alert);

                alertDialog.setTitle(this.title);
                alertDialog.setMessage(this.msg);
                alertDialog.setCancelable(false);

                if (this.postive.length() != 0)
                    alertDialog.setPositiveButton(this.postive, this);
                if (this.negtive.length() != 0)
                    alertDialog.setNegativeButton(this.negtive, this);
                if (this.neutral.length() != 0)
                    alertDialog.setNeutralButton(this.neutral, this);

                AlertDialog mAlertDialog = alertDialog.create();
                // This dialog is non-cancelable and also ignores touches outside it; it is
                // returned unshown, and the fragment displays it.
                mAlertDialog.setCanceledOnTouchOutside(false);
                return mAlertDialog;
            }
        } else {
            Log.println(Log.WARN, "ConfirmDialog", "show: bundle getting null.");
        }
        return null;
    }
}
