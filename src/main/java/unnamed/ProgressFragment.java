/*
 * Base fragment holding the host activity and two progress dialogs, tied to the fragment
 * lifecycle. The horizontal dialog is built on first show and reused for updates; onDestroy
 * dismisses both dialogs and onDetach clears them and the activity, so a show after reattaching
 * builds a new dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

public abstract class ProgressFragment extends androidx.fragment.app.Fragment {

    public Activity activity;
    public ProgressDialog progressBarDialog;
    public ProgressDialog defaultProgressDialog;


    public final void hideProgressBar_() {
        Dialog dialog = progressBarDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity field is assigned only when the context is an Activity.
        if (context instanceof Activity) {
            activity = (Activity) context;
            ScreenUtils2.touch();
        }
    }

    @Override
    public void onDestroy() {
        hideProgressBar_();
        if (defaultProgressDialog != null) {
            defaultProgressDialog.setProgress(0);
            defaultProgressDialog.dismiss();
        }

        super.onDestroy();
    }

    @Override
    public void onDetach() {
        activity = null;
        progressBarDialog = null;
        defaultProgressDialog = null;
        super.onDetach();
    }

    public final void showDefaultProgressDialogWithoutHide(String title, String msg, int progress) {
        try {
            if (ActivityUtils3.isActivityAvailable(activity)) {
                // The first call builds the dialog on a 0 to 100 scale, so progress 45 fills 45 of
                // 100, and makes it non-cancelable so the user cannot close it.
                if (defaultProgressDialog == null) {

                    defaultProgressDialog = new ProgressDialog(activity, com.digitalmarketing.slideshowmaker.R.style.obFontPickerProgressDialog);
                    defaultProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

                    // An empty title keeps the current title; a null title throws on isEmpty,
                    // which the catch below prints and swallows.
                    if (defaultProgressDialog != null && !title.isEmpty())
                        defaultProgressDialog.setTitle(title);
                    defaultProgressDialog.setMax(100);
                    defaultProgressDialog.setProgress(progress);
                    defaultProgressDialog.setCancelable(false);
                    defaultProgressDialog.show();
                } else if (defaultProgressDialog != null && defaultProgressDialog.isShowing()) {
                    if (defaultProgressDialog != null && !title.isEmpty())
                        defaultProgressDialog.setTitle(title);
                    defaultProgressDialog.setProgress(progress);

                } else if (defaultProgressDialog != null && !defaultProgressDialog.isShowing()) {
                    if (defaultProgressDialog != null && !title.isEmpty())
                        defaultProgressDialog.setTitle(title);
                    defaultProgressDialog.setProgress(progress);
                    defaultProgressDialog.show();
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Runs on every path, failure included, and dismisses only progressBarDialog; the
        // horizontal dialog stays on screen.
        hideProgressBar_();

    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
    }
}
