/*
 * Looks up ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy(boolean) once, at class load.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * 通过反射查找ScheduledThreadPoolExecutor的setRemoveOnCancelPolicy方法，找不到时为null。
 */
public abstract class ExecutorCompat {
    public static final Method removeOnCancelPolicyMethod;    // setRemoveOnCancelPolicy

    static {
        Method method = null;
        try {
            method = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy",
                    new Class<?>[]{Boolean.TYPE});
        } catch (Throwable e) {
        }
        // Any Throwable from the lookup leaves this null, so callers must null-check it before
        // invoking it.
        removeOnCancelPolicyMethod = method;
    }
}
