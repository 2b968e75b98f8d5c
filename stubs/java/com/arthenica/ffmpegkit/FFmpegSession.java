// Stand-in for ffmpeg-kit (not served): an FFmpeg run with its complete, log and statistics
// callbacks.
package com.arthenica.ffmpegkit;

/**
 * Stores the callbacks only; unlike ffmpeg-kit's FFmpegSession, it keeps no statistics entries to
 * read back.
 */
public class FFmpegSession extends AbstractSession {
    final FFmpegSessionCompleteCallback completeCallback;
    final StatisticsCallback statisticsCallback;

    public FFmpegSession(String[] arguments, FFmpegSessionCompleteCallback completeCallback) {
        this(arguments, completeCallback, null, null);
    }

    public FFmpegSession(String[] arguments, FFmpegSessionCompleteCallback completeCallback,
                         LogCallback logCallback, StatisticsCallback statisticsCallback) {
        super(arguments, logCallback);
        this.completeCallback = completeCallback;
        this.statisticsCallback = statisticsCallback;
    }

    public FFmpegSessionCompleteCallback getCompleteCallback() {
        return completeCallback;
    }

    @Override
    public boolean isFFmpegCommand() {
        return true;
    }
}
