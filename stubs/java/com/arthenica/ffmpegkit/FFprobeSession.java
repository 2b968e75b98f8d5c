// Stand-in for ffmpeg-kit (not served): an FFprobe run.
package com.arthenica.ffmpegkit;

/**
 * Unlike ffmpeg-kit's, it has no getCompleteCallback.
 */
public class FFprobeSession extends AbstractSession {
    final FFprobeSessionCompleteCallback completeCallback;

    public FFprobeSession(String[] arguments, FFprobeSessionCompleteCallback completeCallback) {
        super(arguments, null);
        this.completeCallback = completeCallback;
    }

    @Override
    public boolean isFFmpegCommand() {
        return false;
    }
}
