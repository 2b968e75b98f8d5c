// Stand-in for mobile-ffmpeg (not served): Config. Executions run Debian's ffmpeg through
// com.arthenica.ffmpegkit.FFmpegProcess; each output line goes to the log callback and into the
// last command output. Short names are the R8 names the app's code uses: a = the log callback,
// a(id, args) = synchronous execute, b() = last command output, c(priority) = print it,
// d() = enable redirection.
package com.arthenica.mobileffmpeg;

import com.arthenica.ffmpegkit.FFmpegProcess;

public class Config {
    /** The log callback, called on the thread running ffmpeg. */
    public static LogCallback a;

    static final FFmpegProcess processes = new FFmpegProcess();
    private static volatile String lastCommandOutput = "";

    /** Enables redirection of the output to the log callback; here it is always on. */
    public static void d() {
    }

    /** Runs ffmpeg with the arguments on the calling thread and returns its exit code. */
    public static int a(long executionId, String[] arguments) {
        StringBuilder output = new StringBuilder();
        int rc;
        try {
            rc = processes.run("ffmpeg", executionId, arguments, line -> {
                output.append(line);
                LogCallback callback = a;
                if (callback != null) {
                    try {
                        callback.apply(new LogMessage(executionId, line));
                    } catch (Exception ignored) {
                    }
                }
            });
        } catch (Exception e) {
            output.append(e).append('\n');
            rc = 1;
        }
        lastCommandOutput = output.toString();
        return rc;
    }

    public static String b() {
        return lastCommandOutput;
    }

    /** Prints the last command output to logcat at the priority, in chunks of 4000 chars. */
    public static void c(int logPriority) {
        String output = lastCommandOutput;
        for (int i = 0; i < output.length(); i += 4000) {
            android.util.Log.println(logPriority, "mobile-ffmpeg", output.substring(i, Math.min(output.length(), i + 4000)));
        }
    }

    /** Cancels the execution with this id; 0 cancels every running execution. */
    public static void nativeFFmpegCancel(long executionId) {
        if (executionId == 0) processes.cancelAll();
        else processes.cancel(executionId);
    }
}
