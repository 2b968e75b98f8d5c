package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

/**
 * Dexter request errors (for example a request made while another is running) on an activity:
 * the error is shown briefly and logged.
 */
public final class ActivityPermissionErrorListener implements PermissionRequestErrorListener {
    public final Activity activity;

    public ActivityPermissionErrorListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(DexterError dexterError) {
        if (dexterError == null) {
            return;
        }
        android.util.Log.e("PermissionError", "Dexter error: " + dexterError);
        if (this.activity != null && !this.activity.isFinishing()) {
            Toast.makeText(this.activity, "Error occurred! " + dexterError.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
