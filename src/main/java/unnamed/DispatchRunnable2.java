/*
 * When run, routes a deferred callback by kind to an audio, preview or video handler. Each branch
 * casts target and payload to its own types, so a mismatch fails with ClassCastException only at
 * run time. Kind 0 settles an audio save, kinds 1 to 3 forward log progress to export fragments,
 * kind 4 parses a time from log text, and any other kind goes to the video event dispatcher.
 */
package unnamed;

import com.arthenica.ffmpegkit.Log;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.io.File;
import java.util.Objects;
import java.util.Scanner;
import java.util.regex.Pattern;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Kinds 0 to 4 each have their own case, and every other value falls to default.
     */
    public final int kind;
    public final Object target;
    public final Object payload;
    /**
     * Kind 0 passes it to the listener as an int, kind 4 uses it as the duration, and the other
     * kinds pass it on unchanged.
     */
    public final long value;

    public DispatchRunnable2(Object target, Object payload, long value, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Logger2 logger = (Logger2) this.payload;
                boolean isVerbose = Logger2.isVerbose(logger);

                // The fragment comes from the callback's owner field, not from target itself.
                AudioPickerFragment fragment = (AudioPickerFragment) ((AudioSaveCallback) this.target).owner;

                // There are three outcomes: isVerbose true runs the success path, isSilent true
                // only touches the session, and anything else marks the save as failed.
                if (isVerbose) {
                    try {
                        fragment.updateProgress(100);
                        fragment.isFail = false;
                        // The file is deleted only when destFileName is non-empty and the file
                        // exists, so a missing file is not an error.
                        if (fragment.destFileName != null && fragment.destFileName.length() > 0 && new File(fragment.destFileName).exists()) {
                            ActivityUtils.deleteFile(fragment.destFileName);
                        }

                        String str2 = fragment.title;
                        DebugLog.log();
                        String str3 = fragment.outputFilepath;
                        DebugLog.log();
                        DebugLog.log();
                        if (fragment.obAudioPickerListener == null) {
                            DebugLog.log();
                        } else if (ActivityUtils.isActivityAvailable(fragment.baseActivity) && fragment.isAdded()) {
                            AudioPickerConfig.getInstance().getClass();
                            // Gets value truncated to int, and only while the activity is usable
                            // and the fragment is attached.
                            fragment.obAudioPickerListener.log((int) this.value, fragment.outputFilepath, fragment.title);
                        }
                    } catch (Throwable th2) {
                        // A failure above is only printed, and the steps after this catch still
                        // run, so the progress bar is hidden either way.
                        th2.printStackTrace();
                    }

                    DebugLog.log();
                    fragment.endTime = System.currentTimeMillis();
                    fragment.hideProgressBar();
                    try {
                        DebugLog.log();
                    } catch (Throwable th3) {
                        th3.printStackTrace();
                        if (ActivityUtils.isActivityAvailable(fragment.baseActivity) && fragment.isAdded()) {
                            fragment.showMessage(fragment.getString(StringIds.obaudiopicker_please_try_again));
                        }
                    }
                    long j = fragment.endTime - fragment.startTime;
                    DebugLog.log();

                } else if (Logger2.isSilent(logger)) {
                    // Acts only when a session exists; with none, this outcome does nothing.
                    if (fragment.fFmpegSession != null) {
                        fragment.fFmpegSession.b();
                    }
                } else {
                    // The flags are reset even when the fragment is detached, but the UI is
                    // touched only while it is attached.
                    fragment.saveing = false;
                    fragment.isFail = true;
                    if (ActivityUtils.isActivityAvailable(fragment.baseActivity) && fragment.isAdded()) {
                        fragment.hideProgressBar();
                        fragment.showMessage(fragment.getString(StringIds.obaudiopicker_err_fail_to_save));
                    }
                }
                return;
            case 1:
                AudioConverterFragment.updateExportProgress((AudioConverterFragment) this.target, (Log) this.payload, this.value);
                return;
            case 2:
                MergeAudioFragment.updateProgressFromLog((MergeAudioFragment) this.target, (Log) this.payload, this.value);
                return;
            case 3:
                MixAudioFragment.updateExportProgress((MixAudioFragment) this.target, (Log) this.payload, this.value);
                return;
            case 4:
                MusicPreviewDialog musicPreviewDialog = (MusicPreviewDialog) this.target;
                musicPreviewDialog.getClass();
                final Log msg = (Log) this.payload;
                final String logMessage = msg.message;
                DebugLog.log();
                // A zero keeps the duration from an earlier event, so later events still scale
                // against it.
                long durationMillis = this.value;
                if (durationMillis != 0) {
                    musicPreviewDialog.duration = durationMillis;
                    DebugLog.log();
                } else {
                    DebugLog.log();
                }
                DebugLog.log();
                DebugLog.log();
                // Matches the digits, colons and dots right after time=, so time=00:01:30.50 gives
                // 00:01:30.50. Without time= there is no match and progress stays 0.
                Pattern compile = Pattern.compile("(?<=time=)[\\d:.]*");
                Objects.toString(compile);
                DebugLog.log();
                final Scanner sc = new Scanner(logMessage);
                int progress2 = 0;

                try {
                    DebugLog.log();
                    final String matchStr = sc.findWithinHorizon(compile, 0);
                    DebugLog.log();

                    if (matchStr != null) {
                        // Fewer than three colon-separated parts, as with an empty match, throw an
                        // exception that is caught below, leaving progress at 0.
                        String[] parts = matchStr.split(":");

                        String str = parts[0];
                        DebugLog.log();

                        String str2 = parts[1];
                        DebugLog.log();

                        String str3 = parts[2];
                        DebugLog.log();
                        float f = musicPreviewDialog.duration;

                        // With a zero duration no ratio is computed, which avoids a division by
                        // zero. Example: 90.5 s elapsed over a duration of 181000 ms gives 0.5, so
                        // progress is 50.
                        if (f != 0.0f) {
                            // elapsed seconds (h:m:s), in milliseconds, relative to the total duration
                            float ratio = ((Integer.parseInt(parts[1]) * 60 + Integer.parseInt(parts[0]) * 3600 + Float.parseFloat(parts[2])) * 1000.0f) / f;
                            DebugLog.log();
                            progress2 = (int) (ratio * 100.0f);
                            DebugLog.log();
                        }
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                    th.getLocalizedMessage();
                    DebugLog.log();
                }

                DebugLog.log();
                DebugLog.log();

                // Progress only moves forward, so a lower reading is ignored. The full value is
                // stored but the shown value is capped at 98, so 99 is stored and 98 displayed.
                if (progress2 >= musicPreviewDialog.progressValue) {
                    musicPreviewDialog.progressValue = progress2;
                    musicPreviewDialog.setProgress(Math.min(progress2, 98));
                }
                return;
            default:
                Object obj = this.payload;
                // Target must be a VideoRendererEventListener.EventDispatcher. Payload and value
                // are passed to its static d unchanged.
                VideoRendererEventListener.EventDispatcher.d((VideoRendererEventListener.EventDispatcher) this.target, obj, this.value);
                return;
        }
    }
}
