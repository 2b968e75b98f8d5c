package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.ui.activity.BaseFragmentTutorialVideoActivity;

import java.util.List;

/**
 * Storage permission answer of the tutorial host's save button (below Android 13). The tutorial
 * page has nothing to save, so a grant changes nothing; a permanent denial opens the app's
 * settings page, where the permission can be given.
 */
public final class TutorialVideoPermissionListener implements MultiplePermissionsListener {
    public final BaseFragmentTutorialVideoActivity activity;

    public TutorialVideoPermissionListener(BaseFragmentTutorialVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report != null && report.isAnyPermissionPermanentlyDenied() && ActivityUtils.isActivityValid(this.activity)) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
            this.activity.startActivity(intent);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        if (token != null) {
            token.continuePermissionRequest();
        }
    }
}
