/*
 * Builds a non-cancelable confirmation dialog from a title, a message and up to three button
 * labels kept in the fragment's argument bundle, and passes each button tap to an optional
 * callback. newInstance packs the strings into the arguments. createDialog reads them into the
 * str_ fields and builds the dialog. That method serves both onCreateDialog and showDialog, which
 * shows the dialog directly without a fragment transaction. The fragment is the click listener for
 * every button it adds.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class AlertDialogFragment2 extends DialogFragment implements DialogInterface.OnClickListener {
    /**
     * Gets every button tap through onClick; if it is left null, a tap only closes the dialog.
     */
    public ResultCallback8 resultCallback3;
    public String str_CANCEL = "";
    public String str_MSG = "";
    public String str_NEUTRAL = "";
    public String str_OK = "";
    public String str_TITLE = "";

    /**
     * str is the title, str2 the message, and str3 and str4 the positive and negative labels. The
     * neutral label is always empty, so dialogs made here never get a neutral button. An empty
     * str3 or str4 also leaves that button out.
     */
    public static AlertDialogFragment2 newInstance(String str, String str2, String str3, String str4) {
        AlertDialogFragment2 confirmationDialog = new AlertDialogFragment2();
        Bundle arguments = new Bundle();
        arguments.putString("TITLE", str);
        arguments.putString("MSG", str2);
        arguments.putString("OK", str3);
        arguments.putString("CANCEL", str4);
        arguments.putString("NEUTRAL", "");
        confirmationDialog.setArguments(arguments);
        return confirmationDialog;
    }

    /**
     * Uses the activity as context and shows the result itself. A null result, which means no
     * arguments were set, is only logged.
     */
    public static void showDialog(AlertDialogFragment2 confirmationDialog, Activity activity) {
        Dialog createDialog = confirmationDialog.createDialog(activity);
        if (createDialog != null) {
            createDialog.show();
        } else {
            Logger3.logTrace();
        }
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Logger3.logTrace();
        ResultCallback8 resultCallback3 = this.resultCallback3;
        if (resultCallback3 != null) {
            // i is the DialogInterface button constant (BUTTON_POSITIVE, BUTTON_NEGATIVE or
            // BUTTON_NEUTRAL), passed on unchanged so the callback can tell the buttons apart.
            resultCallback3.onDialogButtonClick(dialogInterface, i);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        return createDialog(getActivity());
    }

    /**
     * Returns null, before any builder runs, when no argument bundle was set.
     */
    public final Dialog createDialog(Context context) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.str_TITLE = arguments.getString("TITLE");
            this.str_MSG = arguments.getString("MSG");
            this.str_OK = arguments.getString("OK");
            this.str_CANCEL = arguments.getString("CANCEL");
            this.str_NEUTRAL = arguments.getString("NEUTRAL");
        } else {
            Logger3.logTrace();
            return null;
        }
        // The shared AudioPickerConfig flag isShowAlbumArt picks the builder. When it is set, the
        // Material builder is used with the picker's theme overlay; otherwise the platform builder
        // is used with the Material light alert theme. Both add buttons under the same empty-label
        // rule.
        if (AudioPickerConfig.getInstance().isShowAlbumArt) {
            MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(context, com.digitalmarketing.slideshowmaker.R.style.ObAudiopicker_ThemeOverlay_App_MaterialAlertDialog);
            materialAlertDialogBuilder.setTitle(this.str_TITLE);
            materialAlertDialogBuilder.setMessage(this.str_MSG);
            // Not cancelable, so the back key does not close it; only a button tap does.
            materialAlertDialogBuilder.setCancelable(false);
            if (this.str_OK.length() != 0) {
                materialAlertDialogBuilder.setPositiveButton(this.str_OK, this);
            }
            if (this.str_CANCEL.length() != 0) {
                materialAlertDialogBuilder.setNegativeButton(this.str_CANCEL, this);
            }
            if (this.str_NEUTRAL.length() != 0) {
                materialAlertDialogBuilder.setNeutralButton(this.str_NEUTRAL, this);
            }
            materialAlertDialogBuilder.create();
            // This branch returns the dialog that show() has already displayed, while the platform
            // branch below returns its dialog unshown.
            return materialAlertDialogBuilder.show();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert);
        builder.setTitle(this.str_TITLE);
        builder.setMessage(this.str_MSG);
        builder.setCancelable(false);
        if (this.str_OK.length() != 0) {
            builder.setPositiveButton(this.str_OK, this);
        }
        if (this.str_CANCEL.length() != 0) {
            builder.setNegativeButton(this.str_CANCEL, this);
        }
        if (this.str_NEUTRAL.length() != 0) {
            builder.setNeutralButton(this.str_NEUTRAL, this);
        }
        Dialog create = builder.create();
        // Touches outside the dialog are ignored too, which matches the non-cancelable setting.
        create.setCanceledOnTouchOutside(false);
        return create;
    }
}
