/*
 * Receives the outcome of a multi-permission request for the photo picker and updates that screen.
 * Mode 0 drives the gallery: depending on the API level it loads images, shows a limited-access
 * banner, or swaps the gallery for a permission layout. Any other mode calls the activity's
 * granted hook. In both modes a permanent denial can open the settings dialog.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.ui.obgallarylib.activity.PhotoPickerActivity;

import java.util.List;

/**
 * 统一申请权限请求回调<p/>
 *
 */
public final class PermissionListener2 implements MultiplePermissionsListener {
    public PermissionListener2(PhotoPickerActivity ratioCropActivity, int mode) {
        this.mode = mode;
        this.activity = ratioCropActivity;
    }

    public final PhotoPickerActivity activity;
    public final int mode;

    /**
     * Both branches continue the request, so no rationale is shown in either mode.
     */
    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        switch(this.mode){
            case 0:{
                permissionToken.continuePermissionRequest();
                break;
            }
            default:{
                permissionToken.continuePermissionRequest();
                break;
            }
        }

    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
         PhotoPickerActivity photoPickerActivity = this.activity;
        switch (this.mode) {
            case 0:{
                 // From API 34 on, the decision reads the live grant state of the two media
                 // permissions instead of the report.
                 int i = Build.VERSION.SDK_INT;
                if (i >= 34) {
                    boolean user_selected  =
                            ColorUtils.checkSelfPermission(photoPickerActivity, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == PackageManager.PERMISSION_GRANTED;
                    boolean media_image    =
                            ColorUtils.checkSelfPermission(photoPickerActivity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED;

                     // Full image access takes priority: with both permissions granted this branch
                     // runs. After loadImages, the banner is set again from isLimitedAccess, so
                     // its final visibility follows the flag's value at that point.
                     if (media_image) {
                         photoPickerActivity.isLimitedAccess = false;
                         photoPickerActivity.limitedAccessView.setVisibility(View.GONE);
                         photoPickerActivity.loadImages();
                         if (photoPickerActivity.isLimitedAccess) {
                             photoPickerActivity.limitedAccessView.setVisibility(View.VISIBLE);
                         } else {
                             photoPickerActivity.limitedAccessView.setVisibility(View.GONE);
                         }
                         return;
                    }

                    else if (user_selected) {
                        // Only the user-selected grant is held, for example after the user picked
                        // some photos. The banner is shown, images are loaded, and then the flag
                        // is marked limited.
                        photoPickerActivity.limitedAccessView.setVisibility(View.VISIBLE);
                        photoPickerActivity.loadImages();
                        photoPickerActivity.isLimitedAccess = true;
                        return;
                    }
                     else {
                         // Neither permission is granted. The gallery is hidden and the permission
                         // layout shown, but only when both views exist.
                         View view = photoPickerActivity.galleryLayout;
                         if (view != null && photoPickerActivity.permissionLayout != null) {
                             view.setVisibility(View.GONE);
                             photoPickerActivity.permissionLayout.setVisibility(View.VISIBLE);

                         }
                         // The flag is cleared before the check, so each time the activity sets
                         // it, the settings dialog is offered at most once.
                         if (photoPickerActivity.showSettingsOnDenial) {
                             photoPickerActivity.showSettingsOnDenial = false;
                             if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                                 PhotoPickerActivity.showSettingsDialog(photoPickerActivity);
                             }
                         }
                         return;
                     }

                }
                else if (i == 33) {
                     // At API 33, nothing happens when the activity is not a valid context.
                     if (ActivityUtils.isValidContext(photoPickerActivity)) {

                        // Only READ_MEDIA_IMAGES is checked here; when it is missing, the
                        // permission layout replaces the gallery.
                        if (ColorUtils.checkSelfPermission(photoPickerActivity, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {

                            View view = photoPickerActivity.galleryLayout;
                            if (view != null && photoPickerActivity.permissionLayout != null) {
                                view.setVisibility(View.GONE);
                                photoPickerActivity.permissionLayout.setVisibility(View.VISIBLE);
                            }
                            if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                                PhotoPickerActivity.showSettingsDialog(photoPickerActivity);
                                return;
                            }
                            return;
                        }
                        int i2 = PhotoPickerActivity.REQUEST_CODE;
                        photoPickerActivity.loadImages();

                    }
                    return;
                } else if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    int i3 = PhotoPickerActivity.REQUEST_CODE;
                    photoPickerActivity.loadImages();
                } else {
                    View view2 = photoPickerActivity.galleryLayout;
                    if (view2 != null && photoPickerActivity.permissionLayout != null) {
                        view2.setVisibility(View.GONE);
                        photoPickerActivity.permissionLayout.setVisibility(View.VISIBLE);
                    }
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                        PhotoPickerActivity.showSettingsDialog(photoPickerActivity);
                        return;
                    }
                    return;
                }
                // This is reached only after the below-33 all-granted path has loaded images; the
                // report is then checked once more for a permanent denial.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    PhotoPickerActivity.showSettingsDialog(photoPickerActivity);
                    return;
                }
                return;
            }
             default:{

                // The two checks are independent: a partial grant calls no hook, and the settings
                // dialog opens only when some permission is permanently denied.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    photoPickerActivity.onPermissionsGranted();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    PhotoPickerActivity.showSettingsDialog(photoPickerActivity);
                    return;
                }
                return;
            }
        }

    }
}
