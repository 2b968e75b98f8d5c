package unnamed;

import android.util.Log;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

/**
 * Error listener of a Dexter permission request (kind 10: EditImageFragment's storage request):
 * the request error is logged; the permission listener still gets the outcome.
 */
public final class NullDiskCache implements PermissionRequestErrorListener {
    public final int kind;

    public NullDiskCache(int kind) {
        this.kind = kind;
    }

    @Override
    public void onError(DexterError error) {
        Log.w("NullDiskCache", "permission request error (kind " + this.kind + "): " + error);
    }
}
