package unnamed;

import android.util.Log;

/** Logs an exception thrown inside an ffmpeg-kit session callback (TaskRunnable3 kind 4). */
public final class ErrorLogger {
    private ErrorLogger() {}

    public static void report(Throwable error) {
        Log.e("ffmpeg-kit", "Exception thrown inside session complete callback.", error);
    }
}
