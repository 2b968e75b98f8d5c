package unnamed;

import com.arthenica.ffmpegkit.Log;
import com.arthenica.ffmpegkit.LogCallback;

/**
 * ffmpeg log callback of the audio tools' export dialogs, installed in FFmpegKitConfig.g before a
 * run: each log line is handed to the screen on the main thread, which turns its "time=" into the
 * export percentage of a run of the given duration (seconds). kind: 0 converter, 1 merge, 2 mix
 * (the tree's DispatchRunnable2 kinds 1-3 are these three main-thread steps).
 */
public final class ProgressCallback implements LogCallback {
    public final Object fragment;
    public final long duration;
    public final int kind;

    public ProgressCallback(Object fragment, long duration, int kind) {
        this.fragment = fragment;
        this.duration = duration;
        this.kind = kind;
    }

    @Override
    public void apply(Log log) {
        PermissionHelper.execute(() -> {
            switch (kind) {
                case 0:
                    AudioConverterFragment.updateExportProgress((AudioConverterFragment) fragment, log, duration);
                    break;
                case 1:
                    MergeAudioFragment.updateProgressFromLog((MergeAudioFragment) fragment, log, duration);
                    break;
                default:
                    MixAudioFragment.updateExportProgress((MixAudioFragment) fragment, log, duration);
                    break;
            }
        });
    }
}
