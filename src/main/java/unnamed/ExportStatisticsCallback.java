package unnamed;

import com.arthenica.ffmpegkit.Log;

/**
 * ffmpeg log callback of the compress export (kind 3): each line goes to the main thread, where
 * CompressVideoFragment turns its "time=" into the progress shown (DispatchRunnable tag 6).
 */
public final class ExportStatisticsCallback implements ResultCallback {
    public final Object target;
    public final int kind;

    public ExportStatisticsCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Log result) {
        PermissionHelper.post(new DispatchRunnable(6, target, result));
    }
}
