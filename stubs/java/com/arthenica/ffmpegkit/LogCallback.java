// Stand-in for ffmpeg-kit (not served): receives each log message, on the thread running ffmpeg.
package com.arthenica.ffmpegkit;

public interface LogCallback {
    void apply(Log log);
}
