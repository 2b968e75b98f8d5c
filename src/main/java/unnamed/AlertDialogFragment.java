/*
 * Shows a framework AlertDialog whose text and button labels travel in the fragment arguments
 * under the keys TITLE, MSG, OK, CANCEL and NEUTRAL. Every static factory funnels into the
 * four-argument newInstance, which fills those keys; the three-argument factories pass an empty
 * negative label. createDialog reads the arguments back into the fields and wires each non-empty
 * label to this fragment's onClick, which forwards the click to listener. onCreateDialog takes the
 * same path and falls back to DialogFragment's default dialog when there are no arguments.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.digitalmarketing.slideshowmaker.R;

/**
 * The app's generic alert: a title, a message and up to three buttons (an empty label hides the
 * button). Screens usually build the dialog directly with createDialog(context) and show it; as a
 * DialogFragment it builds the same dialog. A button click goes to listener with the button
 * constant (-1 positive, -2 negative, -3 neutral).
 */
public class AlertDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {
    /**
     * Set by the caller; while it is null, clicks reach onClick and are dropped there.
     */
    public DialogClickListener7 listener;
    public String title = "";
    public String message = "";
    public String positiveLabel = "";
    public String negativeLabel = "";
    public String neutralLabel = "";

    public static AlertDialogFragment newInstance(String title, String message, String positive, String negative) {
        AlertDialogFragment fragment = new AlertDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("TITLE", title);
        arguments.putString("MSG", message);
        arguments.putString("OK", positive);
        arguments.putString("CANCEL", negative);
        // Every factory stores an empty neutral label, so a dialog built from them has no neutral
        // button.
        arguments.putString("NEUTRAL", "");
        fragment.setArguments(arguments);
        return fragment;
    }

    /** One button only. */
    public static AlertDialogFragment newInstance(String title, String message, String positive) {
        return newInstance(title, message, positive, "");
    }

    public static AlertDialogFragment withTwoButtons(String title, String message, String positive, String negative) {
        return newInstance(title, message, positive, negative);
    }

    public static AlertDialogFragment newTwoButtonInstance(String title, String message, String positive, String negative) {
        return newInstance(title, message, positive, negative);
    }

    public static AlertDialogFragment newConfirmInstance(String title, String message, String positive, String negative) {
        return newInstance(title, message, positive, negative);
    }

    public static AlertDialogFragment create(String title, String message, String positive, String negative) {
        return newInstance(title, message, positive, negative);
    }

    public static AlertDialogFragment withOkButton(String title, String message, String positive) {
        return newInstance(title, message, positive, "");
    }

    public static AlertDialogFragment newOneButtonInstance(String title, String message, String positive) {
        return newInstance(title, message, positive, "");
    }

    public static AlertDialogFragment newInfoInstance(String title, String message, String positive) {
        return newInstance(title, message, positive, "");
    }

    public static AlertDialogFragment newOkInstance(String title, String message, String positive) {
        return newInstance(title, message, positive, "");
    }

    public static AlertDialogFragment newAlertInstance(String title, String message, String positive) {
        return newInstance(title, message, positive, "");
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The third argument is always null here, so the listener tells buttons apart by which
        // alone.
        if (listener != null) {
            listener.onDialogClick(dialogInterface, which, null);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireActivity throws when the fragment is not attached, so this runs only while a host
        // activity exists.
        Dialog dialog = createDialog(requireActivity());
        return dialog != null ? dialog : super.onCreateDialog(savedInstanceState);
    }

    /** Null when the arguments are missing (the fragment was not made by a factory above). */
    public Dialog createDialog(Context context) {
        Bundle arguments = getArguments();
        if (arguments == null || context == null) {
            return null;
        }
        // The fields are refilled from the arguments on each call. Bundle.getString with a default
        // turns an absent or null value into "", so newInstance(t, m, "OK", null) shows only one
        // button.
        title = arguments.getString("TITLE", "");
        message = arguments.getString("MSG", "");
        positiveLabel = arguments.getString("OK", "");
        negativeLabel = arguments.getString("CANCEL", "");
        neutralLabel = arguments.getString("NEUTRAL", "");
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogFragmentTheme);
        builder.setTitle(title);
        builder.setMessage(message);
        // Follows the fragment's own cancelable flag, which stays true unless setCancelable(false)
        // was called on the fragment.
        builder.setCancelable(isCancelable());
        if (positiveLabel != null && !positiveLabel.isEmpty()) {
            builder.setPositiveButton(positiveLabel, this);
        }
        if (negativeLabel != null && !negativeLabel.isEmpty()) {
            builder.setNegativeButton(negativeLabel, this);
        }
        if (neutralLabel != null && !neutralLabel.isEmpty()) {
            builder.setNeutralButton(neutralLabel, this);
        }
        Dialog dialog = builder.create();
        // Touches outside never dismiss it, even when it is cancelable; a button or, if
        // cancelable, the back key closes it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Same as createDialog, including the null result when the arguments are missing.
     */
    public Dialog buildDialog(Context context) {
        return createDialog(context);
    }
}
