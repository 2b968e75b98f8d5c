package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ui.obgallarylib.activity.PhotoPickerActivity;

/**
 * "Need permission" dialog of the picker: the positive button opens this app's system settings
 * page (the grant button stays for the return); the negative one closes the dialog.
 */
public final class PermissionDialogListener implements DialogClickListener7 {
    public final PhotoPickerActivity activity;

    public PermissionDialogListener(PhotoPickerActivity activity) {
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
            this.activity.startActivity(intent);
        }
    }
}
