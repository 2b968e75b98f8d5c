package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * "Need permission" dialog of the template preview: the positive button opens this app's system
 * settings page for a result under request code 2 (the preview then re-runs the edit flow); the
 * negative one closes the dialog.
 */
public final class PermissionSettingsListener implements DialogClickListener7 {
    public final Activity activity;

    public PermissionSettingsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogClick(DialogInterface dialog, int which, Object data) {
        if (dialog != null) {
            dialog.cancel();
        }
        if (which == DialogInterface.BUTTON_POSITIVE && ActivityUtils.isContextAlive(this.activity)) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
            this.activity.startActivityForResult(intent, 2);
        }
    }
}
