/*
 * Callback pair: progress reported as two longs, and log entries as an int and two strings.
 */
package unnamed;

public interface ProgressLogger {
    void onProgress(long j, long j2);
    void log(int i, String str, String str2);
}
