/*
 * Bottom sheet base that manages an optional spinner ProgressDialog over its host activity.
 * onAttach records the context and, when it is an Activity, also the activity.
 * showProgressBarWithoutHide creates the dialog on first use and shows it again later. The dialog
 * is dismissed when the view is destroyed or the sheet is dismissed.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ProgressBottomSheet extends BottomSheetDialogFragment {

    /**
     * Created once and reused: dismissing does not clear it, so a later show reuses the same
     * instance.
     */
    public ProgressDialog progressDialog;
    /**
     * Stays null after attaching to a context that is not an Activity, which stops
     * showProgressBarWithoutHide from showing anything.
     */
    public Activity activity;
    /** The attached context (AudioPreviewDialog, the other preview-sheet version, reads it). */
    public Context context;

    public final void hideProgressBar() {
        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof Activity) {
            this.activity = (Activity) context;
            Logger3.trace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideProgressBar();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        hideProgressBar();
    }

    public final void showProgressBarWithoutHide() {
        // Nothing is shown unless the activity is valid and the fragment is added.
        if (ActivityUtils.isActivityValid(this.activity) && (isAdded()) && this.activity != null) {
            ProgressDialog progressDialog = this.progressDialog;
            if (progressDialog == null) {
                // The style comes from AudioPickerConfig's album-art flag and is fixed when the
                // dialog is first created; later changes to the flag do not restyle it.
                if (AudioPickerConfig.getInstance().isShowAlbumArt) {

                    this.progressDialog = new ProgressDialog(this.activity, com.digitalmarketing.slideshowmaker.R.style.ObAudiopicker_RoundedProgressDialog);
                } else {

                    this.progressDialog = new ProgressDialog(this.activity, com.digitalmarketing.slideshowmaker.R.style.ObAudiopicker_AppCompatAlertDialogStyle);
                }
                this.progressDialog.setMessage(getString(com.digitalmarketing.slideshowmaker.R.string.obaudiopicker_please_wait));
                this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                this.progressDialog.setIndeterminate(true);
                // The back key cannot close it; hideProgressBar dismisses it.
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
            } else if (!progressDialog.isShowing()) {
                this.progressDialog.show();
            }
        }
    }


    /**
     * Only forwards to the superclass; the fields are recorded by onAttach(Context).
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
    }
}
