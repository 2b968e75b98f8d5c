package unnamed;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.arthenica.ffmpegkit.ReturnCode;
import com.digitalmarketing.slideshowmaker.R;

/**
 * End of one of the split screen's two ffmpeg passes (called on ffmpeg's thread, handled on the
 * main thread). Kind 0, the first part: AudioSaveTask starts the second pass with its command.
 * Kind 4, the second part: both parts are published to the public music folder and the result
 * screen opens with the two files; a cancelled run clears the saving flag, a failed one shows
 * the error. Written from its callers (SplitAudioFragment, AudioSaveTask).
 */
public final class FileDiskCache implements FFmpegSessionCompleteCallback {
    public final int kind;
    public final SplitAudioFragment fragment;
    public final String[] secondCommand;
    public final String firstOutputPath;
    public final String secondOutputPath;
    public final long durationSeconds;

    /** First pass: secondCommand writes secondOutputPath, a run of durationSeconds. */
    public FileDiskCache(SplitAudioFragment fragment, String[] secondCommand, String secondOutputPath, long durationSeconds, String firstOutputPath) {
        this.kind = 0;
        this.fragment = fragment;
        this.secondCommand = secondCommand;
        this.secondOutputPath = secondOutputPath;
        this.durationSeconds = durationSeconds;
        this.firstOutputPath = firstOutputPath;
    }

    /** Second pass (kind 4). */
    public FileDiskCache(SplitAudioFragment fragment, String firstOutputPath, String secondOutputPath, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.secondCommand = null;
        this.firstOutputPath = firstOutputPath;
        this.secondOutputPath = secondOutputPath;
        this.durationSeconds = 0L;
    }

    @Override
    public void apply(FFmpegSession session) {
        final ReturnCode returnCode = session.returnCode;
        if (kind == 0) {
            PermissionHelper.execute(new AudioSaveTask(this, returnCode, secondCommand, secondOutputPath, durationSeconds, firstOutputPath));
            return;
        }
        PermissionHelper.execute(() -> {
            SplitAudioFragment split = this.fragment;
            if (ReturnCode.isSuccess(returnCode)) {
                split.isSaveProcessStart = false;
                split.tempProgress = 0;
                split.setExportProgress(100);
                split.endTime = System.currentTimeMillis();
                SplitAudioFragment.dismissDialog(split);
                if (split.baseActivity == null || split.baseActivity.isDestroyed()) {
                    return;
                }
                String firstPublished = FileUtils2.resolveOutputPath(split.baseActivity, firstOutputPath, "SplitAudioFragment");
                String secondPublished = FileUtils2.resolveOutputPath(split.baseActivity, secondOutputPath, "SplitAudioFragment");
                if (!firstPublished.isEmpty() && !secondPublished.isEmpty()) {
                    SplitAudioFragment.openShareScreen(split, firstOutputPath, secondOutputPath, firstPublished, secondPublished);
                }
            } else if (ReturnCode.isCancel(returnCode)) {
                split.isSaveProcessStart = false;
            } else {
                SplitAudioFragment.dismissDialog(split);
                split.isSaveProcessStart = false;
                if (ActivityUtils.isActivityValid(split.baseActivity) && split.isAdded()) {
                    split.showAlert(split.getString(R.string.err_process_audio), split.getString(R.string.error));
                }
            }
        });
    }
}
