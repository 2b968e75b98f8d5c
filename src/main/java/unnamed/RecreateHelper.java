package unnamed;

import android.os.IBinder;

import java.lang.reflect.Method;

/**
 * The ActivityThread stop methods androidx.core's ActivityRecreator calls on API 26-27
 * (TaskRunnable3 kind 3): performStopActivity(IBinder, boolean, String), or the two-argument form
 * on older builds. Null where the platform has neither.
 */
public final class RecreateHelper {
    public static final Method primaryMethod = find(IBinder.class, boolean.class, String.class);
    public static final Method fallbackMethod = find(IBinder.class, boolean.class);

    private RecreateHelper() {}

    private static Method find(Class<?>... parameterTypes) {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method method = activityThread.getDeclaredMethod("performStopActivity", parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
