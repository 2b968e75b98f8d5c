// Stand-in for mobile-ffmpeg (not served): FFmpeg.executeAsync runs Debian's ffmpeg on a
// background thread and, like the library's AsyncTask, calls the ExecuteCallback on the main
// thread with the execution id and the exit code (255 after a cancel).
package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicLong;

public class FFmpeg {
    public static final AtomicLong executionIdCounter = new AtomicLong(3000);

    public static long executeAsync(final String[] arguments, final ExecuteCallback executeCallback) {
        final long executionId = executionIdCounter.incrementAndGet();
        Thread thread = new Thread(() -> {
            final int rc = Config.a(executionId, arguments);
            if (executeCallback != null) {
                new Handler(Looper.getMainLooper()).post(() -> executeCallback.apply(executionId, rc));
            }
        }, "mobile-ffmpeg-" + executionId);
        thread.setDaemon(true);
        thread.start();
        return executionId;
    }
}
