/*
 * Handles storage permissions for PhotoPickerActivity. requestPermissions either stops early,
 * hands over to the activity's media-access flow, or asks for legacy storage permissions through
 * Dexter. onResult posts work for a new requester to FFmpegCommandTask's handler.
 */
package unnamed;

import android.os.Build;

import com.karumi.dexter.Dexter;
import com.ui.obgallarylib.activity.PhotoPickerActivity;

import java.util.ArrayList;

public final class PhotoPickerPermissionRequester implements ResultCallback7, OnResultListener {
    public final PhotoPickerActivity activity;

    public PhotoPickerPermissionRequester(PhotoPickerActivity photoPickerActivity) {
        this.activity = photoPickerActivity;
    }

    @Override // unnamed.ResultCallback7
    public final void requestPermissions() {
        PhotoPickerActivity photoPickerActivity = this.activity;
        if (!photoPickerActivity.shouldRequestPermission) {
            photoPickerActivity.hideProgressDialog();
            return;
        }
        // From API 33 the activity's own handleMediaAccess takes over. Below that, for a valid
        // activity, READ_EXTERNAL_STORAGE is requested, and WRITE_EXTERNAL_STORAGE is added only
        // below API 29: API 28 asks for both, API 30 only for read.
        if (Build.VERSION.SDK_INT >= 33) {
            photoPickerActivity.handleMediaAccess();
        } else if (ActivityUtils.isValid(photoPickerActivity)) {
            ArrayList<String> arrayList = CacheManager.arrayListOf("android.permission.READ_EXTERNAL_STORAGE");
            if (Build.VERSION.SDK_INT < 29) {
                arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            Dexter.withContext(photoPickerActivity).withPermissions(arrayList).withListener(new PermissionListener2(photoPickerActivity, 1)).withErrorListener(new OptionAction(2)).onSameThread().check();
        }
    }

    @Override
    public final void onResult(Object obj) {
        Boolean bool = (Boolean) obj;
        PhotoPickerActivity photoPickerActivity = this.activity;
        SwitchRunnable switchRunnable = new SwitchRunnable(new PhotoPickerPermissionRequester(photoPickerActivity), 4);
        int i = PhotoPickerActivity.requestCode;
        photoPickerActivity.getClass();
        FFmpegCommandTask.handler.post(switchRunnable);
    }
}
