// Stand-in for ffmpeg-kit (not served): one log message (an output line of ffmpeg/ffprobe,
// with its line terminator).
package com.arthenica.ffmpegkit;

public class Log {
    public final long sessionId;
    public final String message;

    public Log(long sessionId, String message) {
        this.sessionId = sessionId;
        this.message = message;
    }
}
