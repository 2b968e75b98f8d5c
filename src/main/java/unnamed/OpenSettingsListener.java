package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * "Need permission" dialog of the classic editor: the positive button opens this app's system
 * settings page (result under request code 4, which re-runs the save checks); the negative one
 * closes the dialog.
 */
public final class OpenSettingsListener implements DialogClickListener7 {
    public final Activity activity;

    public OpenSettingsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogClick(DialogInterface dialog, int which, Object data) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (dialog != null) {
                dialog.cancel();
            }
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivityForResult(intent, 4);
        } else if (which == DialogInterface.BUTTON_NEGATIVE && dialog != null) {
            dialog.cancel();
        }
    }
}
