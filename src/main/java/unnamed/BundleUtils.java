/*
 * Static helpers for Android Bundles: of and createBundle each return a new Bundle holding one
 * string, while putBinder writes a binder into a Bundle the caller passes in.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;

/**
 * Small Bundle builders.
 */
public final class BundleUtils {

    public static void putBinder(Bundle bundle, String key, IBinder binder) {
        bundle.putBinder(key, binder);
    }

    /**
     * A new Bundle holding one string.
     */
    public static Bundle createBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static Bundle of(String key, String value) {
        return createBundle(key, value);
    }
}
