package unnamed;

import android.app.Activity;
import android.content.Context;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Result of the POST_NOTIFICATIONS request on the home screen (Android 13 and later). The answer
 * is stored as open_notification, the flag the reminder and exact-alarm code read.
 */
public final class NotificationPermissionListener implements MultiplePermissionsListener {
    public final Context context;
    public final Activity activity;

    public NotificationPermissionListener(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report == null) {
            return;
        }
        AppPreferences preferences = AppPreferences.getInstance();
        preferences.editor.putBoolean("open_notification", report.areAllPermissionsGranted());
        preferences.editor.commit();
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        if (token != null) {
            token.continuePermissionRequest();
        }
    }
}
