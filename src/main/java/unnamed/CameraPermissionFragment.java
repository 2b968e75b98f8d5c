package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * A page that asks for the camera permission: told the outcome (TaskRunnable kind 18), and sent to
 * the app's settings from the permission dialog (ObjectHandler kind 27, request 1502). Built nowhere
 * in the first commit.
 */
public abstract class CameraPermissionFragment extends Fragment {
    public Context context;

    public abstract void onResult(int requestCode, String message);

    // ---- CameraPermissionListener: Dexter result of the capture permissions ----

    /** 0 = take a photo, 1 = record a video once the permission is granted. */
    public int captureMode;

    public abstract void takePhoto();

    public abstract void recordVideo();

    /** Permanently denied: the "need permission" dialog whose positive button opens the app's settings (ObjectHandler kind 27, request 1502). */
    public static void showPermissionSettings(CameraPermissionFragment fragment) {
        if (fragment == null || !ActivityUtils.isContextValid(fragment.context) || !fragment.isAdded()) {
            return;
        }
        AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(
                fragment.getString(com.digitalmarketing.slideshowmaker.R.string.need_permission_title),
                fragment.getString(com.digitalmarketing.slideshowmaker.R.string.need_permission_message),
                fragment.getString(com.digitalmarketing.slideshowmaker.R.string.goto_settings),
                fragment.getString(android.R.string.cancel));
        dialogFragment.listener = new ObjectHandler(fragment, 27);
        android.app.Dialog dialog = dialogFragment.createDialog(fragment.context);
        if (dialog != null) {
            dialog.show();
        }
    }

    // ---- ActionRunnable kind 0: the picked photo of this page, checked then cropped to a size ----

    public android.app.Activity activity;
    /** Path of the picked photo (deleted when it is too large). */
    public String imagePath;
    public int cropWidth;
    public int cropHeight;

    public abstract void startCrop(int width, int height);

    public abstract void showAlert(String message, String title);
}
