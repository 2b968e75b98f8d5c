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
}
