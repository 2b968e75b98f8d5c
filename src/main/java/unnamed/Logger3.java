package unnamed;

import android.util.Log;

/**
 * The app's debug log (the ad, consent, billing and library code log through it under short
 * tags such as "sL", "zL", "GL"). Messages go to android.util.Log while enabled is true.
 * The tree also calls it BaseUtils.log and ObAdsLogger.log.
 */
public final class Logger3 {
    public static boolean enabled = true;

    private Logger3() {
    }

    public static void log(String tag, String message) {
        if (enabled) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void debug(String tag, String message) {
        log(tag, message);
    }

    public static void info(String tag, String message) {
        if (enabled) {
            Log.i(tag, String.valueOf(message));
        }
    }

    public static void warning(String tag, String message) {
        if (enabled) {
            Log.w(tag, String.valueOf(message));
        }
    }

    public static void logWarning(String tag, String message) {
        warning(tag, message);
    }

    public static void logMessage(String message) {
        log("Logger3", message);
    }

    public static void print(String message) {
        log("Logger3", message);
    }

    /**
     * Trace point whose message the caller does not pass (DebugLog.logTrace() in DatabaseHelper):
     * logs the calling method.
     */
    public static void logTrace() {
        if (enabled) {
            StackTraceElement[] stack = new Throwable().getStackTrace();
            Log.v("Logger3", stack.length > 1 ? stack[1].toString() : "trace");
        }
    }

    // ---- the no-argument trace points of the audio screens (DebugLog.log()/trace() in the tree) ----

    public static void log() {
        logTrace();
    }

    /** Whether the activity can still be used (CustomFontFragment's pick answer). */
    public static boolean isActivityAlive(android.app.Activity activity) {
        return ActivityUtils3.isActivityAlive(activity);
    }

    public static void trace() {
        logTrace();
    }

    public static void logDownloadClick() {
        logTrace();
    }

    // ---- dispatchers ----

    public static void logEvent() {
        logTrace();
    }
}
