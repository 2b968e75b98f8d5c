/*
 * Gathers dialog settings on a mutable builder and turns them into an AppCompat AlertDialog in one
 * step. Each setter stores its value and returns the builder, so calls chain. Nothing reaches a
 * dialog until create() copies the given settings onto a fresh AlertDialogCompat. show() is
 * create() followed by showing, so one builder can be reused and every call yields a separate
 * dialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * AppCompat alert dialog built by AppAlertDialogBuilder. Screens use it for their custom-view
 * dialogs (welcome, alarm permission, export progress).
 */
public class AlertDialogCompat extends AlertDialog {

    /**
     * Passes the theme straight to AppCompat's AlertDialog; the builder's create() is the caller
     * here.
     */
    public AlertDialogCompat(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Collects the dialog settings and creates an AlertDialogCompat with them. A theme of 0 uses
     * the context's alert dialog theme.
     */
    public static class AppAlertDialogBuilder {
        public final Context context;
        public final int themeResId;
        public View view;
        public CharSequence title;
        public CharSequence message;
        /**
         * Starts true, so create() locks the dialog only after an explicit setCancelable(false).
         */
        public boolean cancelable = true;
        public CharSequence positiveText;
        public DialogInterface.OnClickListener positiveListener;
        public CharSequence negativeText;
        public DialogInterface.OnClickListener negativeListener;
        public CharSequence neutralText;
        public DialogInterface.OnClickListener neutralListener;

        public AppAlertDialogBuilder(Context context) {
            this(context, 0);
        }

        public AppAlertDialogBuilder(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        public AppAlertDialogBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public AppAlertDialogBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public AppAlertDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public AppAlertDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Text and listener are stored as a pair, but the text alone decides whether create() adds
         * the button, so a label with a null listener still gives a button.
         */
        public AppAlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public AppAlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public AppAlertDialogBuilder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.neutralText = text;
            this.neutralListener = listener;
            return this;
        }

        /**
         * Applies only the settings that were given: a null view, title, message or button label
         * leaves the dialog's default. For example, a builder with just setView and
         * setPositiveButton yields a dialog with a custom view, one button and no title.
         */
        public AlertDialogCompat create() {
            AlertDialogCompat dialog = new AlertDialogCompat(this.context, this.themeResId);
            if (this.view != null) {
                dialog.setView(this.view);
            }
            if (this.title != null) {
                dialog.setTitle(this.title);
            }
            if (this.message != null) {
                dialog.setMessage(this.message);
            }
            if (this.positiveText != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, this.positiveText, this.positiveListener);
            }
            if (this.negativeText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, this.negativeText, this.negativeListener);
            }
            if (this.neutralText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEUTRAL, this.neutralText, this.neutralListener);
            }
            // Cancelable is always applied. The outside-touch rule is switched off only for a
            // non-cancelable dialog; a cancelable one keeps whatever its theme sets for touches
            // outside.
            dialog.setCancelable(this.cancelable);
            if (!this.cancelable) {
                dialog.setCanceledOnTouchOutside(false);
            }
            return dialog;
        }

        /**
         * Returns the shown dialog so the caller can dismiss it later; calling this twice shows
         * two dialogs.
         */
        public AlertDialogCompat show() {
            AlertDialogCompat dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
