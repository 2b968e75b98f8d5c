// Stand-in for ffmpeg-kit (not served): receives the statistics of each ffmpeg progress line.
package com.arthenica.ffmpegkit;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}
