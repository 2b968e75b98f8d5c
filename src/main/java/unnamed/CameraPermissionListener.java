/*
 * Handles Dexter's multi-permission result for a CameraPermissionFragment. Once permission is
 * granted, it starts either a photo or a video capture on the host, based on the host's
 * captureMode. When a permission is permanently denied, it sends the host to its
 * permission-settings prompt. The listener's kind picks the permission it checks: 0 uses the
 * camera path, and any other value uses the media-images path. Dexter is always told to continue
 * without showing a rationale.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.Build;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class CameraPermissionListener implements MultiplePermissionsListener {
    public final CameraPermissionFragment host;
    /**
     * 0 selects the CAMERA check; any other value falls to the default branch and its
     * READ_MEDIA_IMAGES check.
     */
    public final int kind;


    public CameraPermissionListener(CameraPermissionFragment host, int kind) {
        super();
        this.kind = kind;
        this.host = host;
    }


    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        switch (this.kind) {
            case 0: {
                // From Android 13 on, the grant is read straight from CAMERA rather than from the
                // report. Capture therefore starts when the camera is granted, even if other
                // permissions in the same request were refused.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // If the host's context is no longer alive, nothing happens at all: no capture
                    // and no settings prompt.
                    if (ActivityUtils.isAlive(this.host.context)) {
                        if (androidx.core.content.ContextCompat.checkSelfPermission(this.host.context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                            // captureMode 0 takes a photo and 1 records a video. Any other value
                            // starts nothing.
                            switch (this.host.captureMode) {
                                case 0: {
                                    this.host.takePhoto();
                                    break;
                                }
                                case 1: {
                                    this.host.recordVideo();
                                    break;
                                }
                            }

                        } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            CameraPermissionFragment.showPermissionSettings(this.host);
                        }
                    }

                } else {
                    // Below Android 13 the report decides, and every requested permission must be
                    // granted before capture starts.
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        switch (this.host.captureMode) {
                            case 0: {
                                this.host.takePhoto();
                                break;
                            }
                            case 1: {
                                this.host.recordVideo();
                                break;
                            }
                        }

                    }

                    // This check runs separately from the grant check above, not as its else.
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                        CameraPermissionFragment.showPermissionSettings(this.host);
                        return;
                    }
                }

                break;
            }
            default: {
                // This is an equality test, not >=. Only on exactly Android 13 is
                // READ_MEDIA_IMAGES queried directly; every other version uses the report-based
                // branch below.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                    if (ActivityUtils.isAlive(this.host.context)) {
                        if (androidx.core.content.ContextCompat.checkSelfPermission(this.host.context, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED) {
                            switch (this.host.captureMode) {
                                case 0: {
                                    this.host.takePhoto();
                                    break;
                                }
                                case 1: {
                                    this.host.recordVideo();
                                    break;
                                }
                            }

                        } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            CameraPermissionFragment.showPermissionSettings(this.host);
                        }
                    }

                } else {
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        switch (this.host.captureMode) {
                            case 0: {
                                this.host.takePhoto();
                                break;
                            }
                            case 1: {
                                this.host.recordVideo();
                                break;
                            }
                        }

                    }

                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                        CameraPermissionFragment.showPermissionSettings(this.host);
                        return;
                    }
                }

                break;
            }
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissionRequestList, PermissionToken token) {
        switch (this.kind) {
            case 0:
                token.continuePermissionRequest();
                return;
            default:
                token.continuePermissionRequest();
                return;
        }

    }
}
