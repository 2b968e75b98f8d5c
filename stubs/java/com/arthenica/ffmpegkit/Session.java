// Stand-in for ffmpeg-kit (not served): the session interface, with the members the app uses;
// FFmpegKitConfig adds each output line of a session's run through addLog.
package com.arthenica.ffmpegkit;

public interface Session {
    void addLog(Log log);

    String getAllLogsAsString();

    boolean isFFmpegCommand();
}
