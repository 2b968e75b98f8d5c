// Stand-in for ffmpeg-kit (not served): FFprobe session complete callback.
package com.arthenica.ffmpegkit;

public interface FFprobeSessionCompleteCallback {
    void apply(FFprobeSession session);
}
