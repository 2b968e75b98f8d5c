package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.digitalmarketing.slideshowmaker.R;

/**
 * Base of the home tabs and the screens BaseFragmentActivity hosts. hostActivity is the attached
 * activity (null outside attach to detach). One reusable, non-cancelable progress dialog is kept
 * per attachment.
 */
public class BaseFragment extends Fragment {
    public Activity hostActivity;
    public ProgressDialog progressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that is not an Activity leaves the field unchanged.
        if (context instanceof Activity) {
            this.hostActivity = (Activity) context;
        }
    }

    @Override
    public void onDestroy() {
        hideDefaultProgressBar();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        this.hostActivity = null;
        this.progressDialog = null;
        super.onDetach();
    }

    public final boolean isHostAlive() {
        return this.hostActivity != null && !this.hostActivity.isFinishing() && !this.hostActivity.isDestroyed();
    }

    /**
     * Shows the dialog with the given message, creating it on first use. A showing dialog only
     * gets the new message.
     */
    public final void showProgressDialogWithMessage(String message) {
        try {
            if (isHostAlive()) {
                if (this.progressDialog == null) {
                    this.progressDialog = new ProgressDialog(this.hostActivity, R.style.RoundedProgressDialog);
                    this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    this.progressDialog.setIndeterminate(true);
                    this.progressDialog.setCancelable(false);
                }
                this.progressDialog.setMessage(message);
                if (!this.progressDialog.isShowing()) {
                    this.progressDialog.show();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void showProgressDialogWithResId(int messageResId) {
        if (isHostAlive() && isAdded()) {
            showProgressDialogWithMessage(getString(messageResId));
        }
    }

    /**
     * The "please wait" dialog.
     */
    public void showDefaultProgressBar() {
        showProgressDialogWithResId(R.string.please_wait);
    }

    /**
     * The "please wait" dialog; a dialog already showing keeps its message.
     */
    public void showProgressBarWithoutHide() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            return;
        }
        showDefaultProgressBar();
    }

    /**
     * Only dismisses the dialog; it stays available for reuse until onDetach.
     */
    public void hideDefaultProgressBar() {
        Dialog dialog = this.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public void hideProgressDialog() {
        hideDefaultProgressBar();
    }

    public void hideProgressBar() {
        hideDefaultProgressBar();
        // Screens that override hideDefaultProgressBar for their own dialogs (converter, split) still lose the
        // "please wait" dialog shown by showProgressBarWithoutHide.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * Hides the host's toolbar, for screens that draw their own header.
     */
    public void hideToolbar() {
        if (this.hostActivity != null) {
            View toolbar = this.hostActivity.findViewById(R.id.toolbar);
            if (toolbar != null) {
                toolbar.setVisibility(View.GONE);
            }
        }
    }
}
