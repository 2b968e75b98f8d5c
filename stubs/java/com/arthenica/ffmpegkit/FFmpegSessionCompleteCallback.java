// Stand-in for ffmpeg-kit (not served): called on the background thread when an async run ends.
package com.arthenica.ffmpegkit;

public interface FFmpegSessionCompleteCallback {
    void apply(FFmpegSession session);
}
