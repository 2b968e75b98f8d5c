package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The "Need Permissions" dialog of the shape-crop screen (storage denied for good): "GOTO
 * SETTINGS" opens this app's settings page, "Cancel" just closes the dialog.
 */
public final class SettingsPermissionListener implements DialogClickListener5, DialogInterface.OnClickListener {
    public final Activity activity;

    public SettingsPermissionListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (which == DialogInterface.BUTTON_POSITIVE && ActivityUtils.isActivityValid(activity)) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        }
    }

    /** The same buttons as an AlertDialog listener (ObFontMainActivity's permission dialog). */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        onDialogClick(dialog, which);
    }
}
