package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Shared helpers. The Runnable methods hand work to the main thread: ffmpeg callbacks arrive on a
 * worker thread and update the screens through them.
 */
public final class PermissionHelper {
    /** Number (ratio_custom.json "no") of the ratio chosen in the editors' ratio tab; 0 is the original ratio. */
    public static int selectedRatioNo = 0;
    /** The editor's current background colour (-2: none; black clears the gradient list's mark) and gradient (for ColorBackgroundFragment / GradientColorFragment). */
    public static int selectedColor = -2;
    public static GradientInfo selectedGradient;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PermissionHelper() {
    }

    /** Runs the task on the main thread: at once when already there, otherwise posted. */
    public static void execute(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    /** Posts the task to the main thread's queue. */
    public static void post(Runnable task) {
        MAIN.post(task);
    }

    public static void runOnMain(Runnable task) {
        execute(task);
    }

    // ---- audio tools: time texts of the audio screens ----

    /** "mm:ss" below one hour, "hh:mm:ss" from one hour on, for a time in milliseconds. */
    public static String formatDuration(long millis) {
        long totalSeconds = Math.max(0L, millis) / 1000L;
        long hours = totalSeconds / 3600L;
        long minutes = (totalSeconds % 3600L) / 60L;
        long seconds = totalSeconds % 60L;
        return hours > 0 ? String.format(java.util.Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
                : String.format(java.util.Locale.US, "%02d:%02d", minutes, seconds);
    }

    public static String formatTime(long millis) {
        return formatDuration(millis);
    }

    /** Milliseconds of a "ss", "mm:ss" or "hh:mm:ss" text (seconds may have a fraction); 0 if unreadable. */
    public static long toMillis(String time) {
        if (time == null || time.trim().isEmpty()) {
            return 0L;
        }
        try {
            String[] parts = time.trim().split(":");
            double seconds = 0d;
            for (String part : parts) {
                seconds = seconds * 60d + Double.parseDouble(part.trim());
            }
            return Math.round(seconds * 1000d);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static long parseDuration(String time) {
        return toMillis(time);
    }

    /** ffmpeg's -ss/-t time "hh:mm:ss.SSS" for a time in milliseconds. */
    public static String toFfmpegTime(long millis) {
        long ms = Math.max(0L, millis);
        return String.format(java.util.Locale.US, "%02d:%02d:%02d.%03d", ms / 3600000L, (ms / 60000L) % 60L, (ms / 1000L) % 60L, ms % 1000L);
    }

    /** Cancels a download of the music library (PRDownloader id). */
    public static void cancel(int downloadId) {
        com.downloader.PRDownloader.cancel(downloadId);
    }

    /**
     * Access to picked files before they are used: the files the audio picker hands on are
     * readable by the app (its own folders or copies it made), so the action runs at once on the
     * main thread when every path exists; otherwise nothing happens.
     */
    public static void requestAccess(android.app.Activity activity, String[] paths, Runnable onGranted) {
        if (activity == null || paths == null) {
            return;
        }
        for (String path : paths) {
            if (path == null || !new java.io.File(FileUtils2.normalizePath(path)).exists()) {
                return;
            }
        }
        execute(onGranted);
    }

    /** androidx TypedArrayUtils.obtainAttributes: themed when a theme is given. */
    public static android.content.res.TypedArray obtainAttributes(android.content.res.Resources res, android.content.res.Resources.Theme theme, android.util.AttributeSet set, int[] attrs) {
        return androidx.core.content.res.TypedArrayUtils.obtainAttributes(res, theme, set, attrs);
    }

    /** androidx TypedArrayUtils.hasAttribute: whether the parser's tag sets android:attrName. */
    public static boolean hasAttribute(org.xmlpull.v1.XmlPullParser parser, String attrName) {
        return androidx.core.content.res.TypedArrayUtils.hasAttribute(parser, attrName);
    }
}
