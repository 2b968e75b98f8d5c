package unnamed;

import com.arthenica.ffmpegkit.Log;
import com.arthenica.ffmpegkit.LogCallback;

/**
 * ffmpeg log callback of the audio tools' export dialogs, installed in FFmpegKitConfig.g before a
 * run: each log line is handed to the screen on the main thread, which turns its "time=" into the
 * export percentage of a run of the given duration (seconds). kind: 0 converter, 1 merge, 2 mix
 * (the tree's DispatchRunnable2 kinds 1-3 are these three main-thread steps); 3 the recording
 * preview's mp3 conversion (DispatchRunnable2 kind 4).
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

    /**
     * The recording preview's conversion (kind 3, the tree's DispatchRunnable2 kind 4): the
     * "time=" of the line over the recording's length in seconds, only forward, shown up to 98%.
     */
    static void recordingProgress(MusicPreviewDialog dialog, Log log, long seconds) {
        if (seconds != 0) {
            dialog.duration = seconds;
        }
        int progress = 0;
        try {
            String match = new java.util.Scanner(log.message).findWithinHorizon(java.util.regex.Pattern.compile("(?<=time=)[\\d:.]*"), 0);
            if (match != null && dialog.duration != 0.0f) {
                String[] parts = match.split(":");
                float elapsed = Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Float.parseFloat(parts[2]);
                progress = (int) (elapsed / dialog.duration * 100.0f);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (progress >= dialog.progressValue) {
            dialog.progressValue = progress;
            dialog.setProgress(Math.min(progress, 98));
        }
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
                case 3:
                    recordingProgress((MusicPreviewDialog) fragment, log, duration);
                    break;
                default:
                    MixAudioFragment.updateExportProgress((MixAudioFragment) fragment, log, duration);
                    break;
            }
        });
    }
}
