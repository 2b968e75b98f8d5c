package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.util.Util;

/**
 * The thread/equality helpers (Glide's Util) that the flattened Glide internals call under this
 * name: main-thread checks and the main-thread Handler. Delegates to com.bumptech.glide.util.Util
 * where that class has the member public.
 */
public final class Assert {
    /** Hex digits, as Util's hex table. */
    public static final char[] CHARS = "0123456789abcdef".toCharArray();

    private static volatile Handler mainHandler;

    private Assert() {}

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            synchronized (Assert.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    public static Handler getHandler() {
        return getMainHandler();
    }

    public static void assertMainThread() {
        Util.assertMainThread();
    }

    public static void check() {
        Util.assertMainThread();
    }

    public static boolean equal(Object a, Object b) {
        return Util.bothNullOrEqual(a, b);
    }
}
