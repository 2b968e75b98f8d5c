/*
 * Shows a confirmation dialog whose title, message and button labels travel in the fragment
 * arguments. newInstance writes them under the fixed keys TITLE, MSG, OK, CANCEL and NEUTRAL.
 * onCreateDialog reads them back into the text fields and builds an AlertDialog with this fragment
 * as the handler of every button. onClick then passes the pressed button's id to the inherited
 * listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.BaseBundle;

public class ConfirmDialogFragment extends BaseDialogFragment2 {
    public String titleText = "";
    public String messageText = "";
    public String positiveText = "";
    public String negativeText = "";
    public String neutralText = "";

    public ConfirmDialogFragment() {
        super(1);
    }

    /**
     * A dialog with a title, a message and OK / CANCEL buttons (no neutral button: an empty
     * NEUTRAL leaves it out).
     */
    public static ConfirmDialogFragment newInstance(String title, String message, String ok, String cancel) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("TITLE", title);
        args.putString("MSG", message);
        args.putString("OK", ok);
        args.putString("CANCEL", cancel);
        args.putString("NEUTRAL", "");
        fragment.setArguments(args);
        return fragment;
    }

    /** The dialog built from the arguments, for callers that show it themselves (null without arguments). */
    public final Dialog buildDialog(Context context) {
        return createDialog(context);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button id is boxed and passed as the second argument too, so the listener gets the
        // same value twice.
        Integer value = which;
        // The inherited listener is cast to this callback type; with no listener set, a click is
        // ignored.
        DialogClickListener6 clickListener = (DialogClickListener6) this.listener;
        if (clickListener != null) {
            clickListener.onRotationSelected(which, value);
        }
    }

    @Override
    public final Dialog onCreateDialog(Context context) {
        BaseBundle args = getArguments();
        // Without arguments there are no labels to read, so no dialog is built and null is
        // returned.
        if (args != null) {
            this.titleText = args.getString("TITLE");
            this.messageText = args.getString("MSG");
            this.positiveText = args.getString("OK");
            this.negativeText = args.getString("CANCEL");
            this.neutralText = args.getString("NEUTRAL");
            AppConfig2.getInstance();
            AlertDialog.Builder builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert);
            builder.setTitle(this.titleText);
            builder.setMessage(this.messageText);
            // The dialog can't be cancelled with back or by touching outside (see
            // setCanceledOnTouchOutside below), so it closes only through one of its buttons.
            builder.setCancelable(false);
            // Each non-empty label adds its button, all routed to onClick; e.g. newInstance("T",
            // "M", "Yes", "No") yields two buttons.
            if (this.positiveText.length() != 0) {
                builder.setPositiveButton(this.positiveText, this);
            }
            if (this.negativeText.length() != 0) {
                builder.setNegativeButton(this.negativeText, this);
            }
            if (this.neutralText.length() != 0) {
                builder.setNeutralButton(this.neutralText, this);
            }
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
        return null;
    }
}
