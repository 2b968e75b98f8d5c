// Stand-in for mobile-ffmpeg (not served): one output line of ffmpeg (with its terminator).
package com.arthenica.mobileffmpeg;

public class LogMessage {
    public final long executionId;
    public final String text;

    public LogMessage(long executionId, String text) {
        this.executionId = executionId;
        this.text = text;
    }
}
