/*
 * Gives fragments one non-cancelable spinner dialog tied to the host activity. onAttach stores the
 * activity, and the three show methods create the dialog on first use and afterwards only update
 * its message or show it again. The hide methods dismiss it. onDestroy dismisses it and onDetach
 * drops the activity and dialog references, so a later show builds a new dialog. Show failures are
 * logged and swallowed rather than thrown.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.digitalmarketing.slideshowmaker.R;

public class BaseProgressFragment extends Fragment {
    /**
     * Both fields get the same activity on attach and are cleared together on detach; they stay
     * null when the context is not an Activity.
     */
    public Activity activity;
    public Activity hostActivity;
    public ProgressDialog progressDialog;

    public void hideDefaultProgressBar() {
        final Dialog dialog = progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void hideProgressDialog() {
        hideDefaultProgressBar();
    }

    public final void showDefaultProgressBar() {
        try {
            // Shows nothing when ActivityUtils reports the activity as not usable.
            if (ActivityUtils.isActivityUsable(activity)) {
                final ProgressDialog dialog = progressDialog;
                if (dialog == null) {
                    progressDialog = new ProgressDialog(activity, R.style.RoundedProgressDialog);
                    progressDialog.setMessage(getString(R.string.please_wait));
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                } else if (!dialog.isShowing()) {
                    // Reached when the dialog exists but is hidden; one already showing is left as
                    // is, keeping whatever message it has.
                    progressDialog.setMessage(getString(R.string.please_wait));
                    progressDialog.show();
                }
            }
        } catch (final Throwable e) {
            ActivityUtils.logException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
            hostActivity = activity;
        }

    }

    @Override
    public void onDestroy() {
        // Dismisses before onDetach clears the reference, while the dialog can still be reached.
        hideDefaultProgressBar();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        activity = null;
        hostActivity = null;
        progressDialog = null;
        super.onDetach();
    }

    /**
     * Like showDefaultProgressBar but takes a string resource, and it also replaces the message of
     * a dialog that is already showing.
     */
    public final void showProgressDialogWithResId(final int messageResId) {
        try {
            if (ActivityUtils.isActivityUsable(activity)) {
                final ProgressDialog dialog = progressDialog;
                if (dialog == null) {
                    progressDialog = new ProgressDialog(activity, R.style.RoundedProgressDialog);
                    progressDialog.setMessage(getString(messageResId));
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                } else if (dialog.isShowing()) {
                    progressDialog.setMessage(getString(messageResId));
                } else if (!progressDialog.isShowing()) {
                    // Reached only when the dialog exists and is hidden: set the message first,
                    // then show.
                    progressDialog.setMessage(getString(messageResId));
                    progressDialog.show();
                }
            }
        } catch (final Throwable e) {
            ActivityUtils.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Same flow as showProgressDialogWithResId, with a literal message instead of a resource id.
     */
    public void showDefaultProgressBarWithoutHide(final String message) {
        try {
            if (ActivityUtils.isActivityUsable(activity)) {
                final ProgressDialog dialog = progressDialog;
                if (dialog == null) {
                    progressDialog = new ProgressDialog(activity, R.style.RoundedProgressDialog);
                    progressDialog.setMessage(message);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                } else if (dialog.isShowing()) {
                    progressDialog.setMessage(message);
                } else if (!progressDialog.isShowing()) {
                    progressDialog.setMessage(message);
                    progressDialog.show();
                }
            }
        } catch (final Throwable e) {
            ActivityUtils.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Activity overload that only forwards, so the fields are set only in the Context overload.
     */
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
    }
}
