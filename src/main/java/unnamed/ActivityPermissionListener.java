/*
 * Handles the result of a Dexter multiple-permission request. A full grant hands control back to
 * the activity's pending action, and any permanent denial raises a dialog leading to the app's
 * page in the system settings, because the system will no longer prompt. The rationale callback
 * simply resumes the request.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.digitalmarketing.slideshowmaker.R;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.ui.activity.BaseFragmentActivity;

import java.util.List;

/**
 * Storage permission result for BaseFragmentActivity's Next button (below Android 13). Granted:
 * the hosted screen's action runs. Permanently denied: a prompt offers the app's settings page.
 */
public final class ActivityPermissionListener implements MultiplePermissionsListener {
    public final BaseFragmentActivity activity;

    public ActivityPermissionListener(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report == null) {
            return;
        }
        // The two checks run independently of each other, and only the granted branch resumes the
        // action.
        if (report.areAllPermissionsGranted()) {
            this.activity.submitPendingAction();
        }
        // The dialog is built only while the activity is still valid, because showing it on a
        // finishing or destroyed activity would fail.
        if (report.isAnyPermissionPermanentlyDenied() && ActivityUtils.isActivityValid(this.activity)) {
            AlertDialogCompat.AppAlertDialogBuilder builder = new AlertDialogCompat.AppAlertDialogBuilder(this.activity);
            builder.setTitle(this.activity.getString(R.string.need_permission_title));
            builder.setMessage(this.activity.getString(R.string.need_permission_message));
            builder.setPositiveButton(this.activity.getString(R.string.goto_settings), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The package-scheme URI built from the app's package name opens the settings
                    // screen on this app's own details page, where the user can grant the
                    // permission by hand.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", ActivityPermissionListener.this.activity.getPackageName(), null));
                    ActivityPermissionListener.this.activity.startActivity(intent);
                }
            });
            builder.setNegativeButton(this.activity.getString(R.string.label_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        // No rationale is shown; continuing the token lets Dexter go on to the system permission
        // prompt.
        if (token != null) {
            token.continuePermissionRequest();
        }
    }
}
