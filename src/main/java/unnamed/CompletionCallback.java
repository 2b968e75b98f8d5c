/*
 * Routes the end of an ffmpeg audio job to the fragment that started it. apply reads the session's
 * return code and posts a task through PermissionHelper.execute, and that task picks one of three
 * handlers by kind. Each handler splits on success, cancel or failure. Success resets the
 * fragment's progress state, publishes the output through FileUtils2.resolveOutputPath and opens
 * the share screen, while failure dismisses the progress UI and shows a message. The fragment
 * field is cast to the type its kind expects, so the constructor arguments must agree.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.arthenica.ffmpegkit.ReturnCode;
import com.digitalmarketing.slideshowmaker.R;

/**
 * End of an audio tool's ffmpeg run (called on ffmpeg's thread; the work is done on the main
 * thread): on success the output is published to the public music folder and the result screen
 * opens with both paths; a cancelled run only clears the saving flag; a failed one shows an error.
 * kind: 0 converter, 1 merge, 8 mix — the tree's ResultDispatchTask kinds 0, 1, 2 are these steps
 * (written against other versions of the fragments; their persist/save calls are the fragments'
 * openShareScreen/openShareActivity here).
 */
public final class CompletionCallback implements FFmpegSessionCompleteCallback {
    /**
     * Every value other than 0 and 1 falls to mixDone, so kind 8 or kind 2 both need a
     * MixAudioFragment.
     */
    public final int kind;
    public final Object fragment;
    public final String outputPath;

    public CompletionCallback(int kind, Object fragment, String outputPath) {
        this.kind = kind;
        this.fragment = fragment;
        this.outputPath = outputPath;
    }

    @Override
    public void apply(FFmpegSession session) {
        // The code is read here, outside the posted task, and captured by the lambda.
        ReturnCode returnCode = session.returnCode;
        PermissionHelper.execute(() -> {
            switch (kind) {
                case 0:
                    converterDone((AudioConverterFragment) fragment, returnCode);
                    break;
                case 1:
                    mergeDone((MergeAudioFragment) fragment, returnCode);
                    break;
                default:
                    mixDone((MixAudioFragment) fragment, returnCode);
                    break;
            }
        });
    }

    /**
     * On success, RESULT_OK with the raw path is set before the destroyed check, so the caller
     * gets it even when no share screen opens. The activity finishes after the share screen is
     * started.
     */
    private void converterDone(AudioConverterFragment fragment, ReturnCode returnCode) {
        if (ReturnCode.isSuccess(returnCode)) {
            fragment.isSaveProcessStart = false;
            fragment.tempProgress = 0;
            fragment.setExportProgress(100);
            Intent intent = new Intent();
            intent.putExtra("AUDIO_CONVERT_FILE_OUTPUT_PATH", outputPath);
            fragment.baseActivity.setResult(Activity.RESULT_OK, intent);
            if (!fragment.baseActivity.isDestroyed()) {
                fragment.endTime = System.currentTimeMillis();
                String published = FileUtils2.resolveOutputPath(fragment.baseActivity, outputPath, "AudioConvertFragment");
                // A null or empty published path keeps the earlier outPathVideoToMp3 and also
                // skips the share screen below.
                if (published != null && !published.isEmpty()) {
                    fragment.outPathVideoToMp3 = published;
                }
                fragment.cancelConversion();
                if (outputPath != null && !outputPath.isEmpty() && published != null && !published.isEmpty()) {
                    AudioConverterFragment.openShareActivity(fragment, outputPath, fragment.outPathVideoToMp3);
                }
                fragment.baseActivity.finish();
            }
        } else if (ReturnCode.isCancel(returnCode)) {
            // A cancelled run resets only the flag; tempProgress and the export UI are left as
            // they are.
            fragment.isSaveProcessStart = false;
        } else {
            fragment.tempProgress = 0;
            fragment.cancelConversion();
            if (ActivityUtils.isContextValid(fragment.baseActivity) && fragment.isAdded()) {
                fragment.showErrorDialog(fragment.getString(R.string.err_failed_to_pick_audio), fragment.getString(R.string.error));
            }
            fragment.isSaveProcessStart = false;
        }
    }

    private void mergeDone(MergeAudioFragment fragment, ReturnCode returnCode) {
        if (ReturnCode.isSuccess(returnCode)) {
            // On success nothing runs when the activity is null or destroyed, so
            // isSaveProcessStart stays true in that case.
            if (fragment.baseActivity != null && !fragment.baseActivity.isDestroyed()) {
                fragment.isSaveProcessStart = false;
                fragment.tempProgress = 0;
                fragment.updateExportProgress(100);
                Intent intent = new Intent();
                intent.putExtra("MERGE_FILE_OUTPUT_PATH", outputPath);
                // Merge reports RESULT_FIRST_USER, not RESULT_OK, with its path under
                // MERGE_FILE_OUTPUT_PATH.
                fragment.baseActivity.setResult(Activity.RESULT_FIRST_USER, intent);
                fragment.endTime = System.currentTimeMillis();
                fragment.dismissExportDialog();
                String published = FileUtils2.resolveOutputPath(fragment.baseActivity, outputPath, "MergeAudioFragment");
                if (published != null && !published.isEmpty()) {
                    fragment.outPathMixAudioMp3 = published;
                }
                if (outputPath != null && !outputPath.isEmpty() && published != null && !published.isEmpty()) {
                    MergeAudioFragment.openShareScreen(fragment, outputPath, fragment.outPathMixAudioMp3);
                }
            }
        } else if (ReturnCode.isCancel(returnCode)) {
            fragment.isSaveProcessStart = false;
        } else {
            fragment.tempProgress = 0;
            fragment.dismissExportDialog();
            fragment.isSaveProcessStart = false;
            // The dialog needs a live activity and an attached fragment; the flag above is cleared
            // whatever this check gives.
            if (ActivityUtils.isContextValid(fragment.baseActivity) && fragment.isAdded()) {
                fragment.showErrorDialog(fragment.getString(R.string.err_process_audio), fragment.getString(R.string.error));
            }
        }
    }

    private void mixDone(MixAudioFragment fragment, ReturnCode returnCode) {
        if (ReturnCode.isSuccess(returnCode)) {
            if (ActivityUtils.isContextValid(fragment.baseActivity) && fragment.isAdded() && !fragment.baseActivity.isDestroyed()) {
                fragment.isSaveProcessStart = false;
                fragment.tempProgress = 0;
                fragment.endTime = System.currentTimeMillis();
                fragment.dismissExportDialog();
                String published = FileUtils2.resolveOutputPath(fragment.baseActivity, outputPath, "MixAudioFragment");
                // Assigned without a check, so a null or empty published path overwrites
                // outPathMixAudioMp3, and the share screen is then skipped.
                fragment.outPathMixAudioMp3 = published;
                if (outputPath != null && !outputPath.isEmpty() && published != null && !published.isEmpty()) {
                    MixAudioFragment.openShareScreen(fragment, outputPath, fragment.outPathMixAudioMp3);
                }
            }
        } else if (ReturnCode.isCancel(returnCode)) {
            fragment.isSaveProcessStart = false;
        } else {
            fragment.dismissExportDialog();
            fragment.isSaveProcessStart = false;
            // Unlike the other two failure paths, this one leaves tempProgress unchanged and shows
            // an alert titled with the alert string.
            fragment.showAlert(fragment.getString(R.string.err_process_audio), fragment.getString(R.string.alert));
        }
    }
}
