package unnamed;

import com.arthenica.ffmpegkit.Log;

/**
 * One ffmpeg log line of a VideoToolsFragment export, applied on the main thread: mode 1 (the
 * GIF's second pass) moves the progress bar with the 99 % cap, mode 0 (every other tool) with the
 * 98 % cap.
 */
public final class ResultRunnable implements Runnable {
    public final VideoToolsFragment fragment;
    public final Log log;
    public final int mode;

    public ResultRunnable(VideoToolsFragment fragment, Log log, int mode) {
        this.fragment = fragment;
        this.log = log;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 1) {
            VideoToolsFragment.applyProgressLogCap99(fragment, log);
        } else {
            VideoToolsFragment.applyProgressLogCap98(fragment, log);
        }
    }
}
