package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.BaseBundle;

/**
 * Dialog with up to three buttons. Its texts come from the arguments under TITLE, MSG, OK, CANCEL
 * and NEUTRAL.
 */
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
     * Forwards the pressed button's which value, both as an int and boxed. Does nothing when no
     * listener is set.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Integer value = which;
        DialogClickListener6 clickListener = (DialogClickListener6) this.listener;
        if (clickListener != null) {
            clickListener.onDialogButton(which, value);
        }
    }

    @Override
    public final Dialog onCreateDialog(Context context) {
        // Without arguments no dialog is built and null is returned.
        BaseBundle args = getArguments();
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
            // Neither back nor an outside touch dismisses it, so only a button closes the dialog.
            builder.setCancelable(false);
            // An empty text leaves that button out. OK, CANCEL and NEUTRAL must be present,
            // because a missing key gives null and length() would throw.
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
