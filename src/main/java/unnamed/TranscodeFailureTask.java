/*
 * Runnable that reacts to the outcome of a transcoding run on the editor's
 * VideoEditorNewTransitionActivity. It takes one of three paths, based on what Logger2 reports
 * about the processor. When isVerbose is true it copies the transcoded output onto the activity
 * and starts the next FFmpeg command task. When isSilent is true it only clears the transcoding
 * flag. Otherwise it shows an error dialog and sends Crashlytics reports naming a missing input or
 * a failed command. All its data comes from the constructor, and it reads and writes the
 * activity's fields directly.
 */
package unnamed;

import com.digitalmarketing.slideshowmaker.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ui.videoeditor.activity.VideoEditorNewTransitionActivity;

import java.util.Arrays;

public final class TranscodeFailureTask implements Runnable {
    public final EditorContainer host;
    public final Logger2 processor;
    public final String outputPath;
    public final int frameRate;
    public final int duration;
    public final String inputPath;
    public final String[] commandArgs;

    public TranscodeFailureTask(final EditorContainer host, final Logger2 processor, final String outputPath, final int frameRate, final int duration, final String inputPath, final String[] commandArgs) {
        this.host = host;
        this.processor = processor;
        this.outputPath = outputPath;
        this.frameRate = frameRate;
        this.duration = duration;
        this.inputPath = inputPath;
        this.commandArgs = commandArgs;
    }

    @Override
    public final void run() {
        boolean missingFile = false;
        final boolean verbose = Logger2.isVerbose(this.processor);
        // The host's activity must be a VideoEditorNewTransitionActivity; any other type throws
        // ClassCastException before any branch runs.
        final VideoEditorNewTransitionActivity videoEditorNewTransitionActivity = (VideoEditorNewTransitionActivity)this.host.activity;
        final String inputVideoPath = this.inputPath;
        if (verbose) {
            final int statusCode = VideoEditorNewTransitionActivity.statusCode;
            videoEditorNewTransitionActivity.processingStep = 0;
            System.currentTimeMillis();
            videoEditorNewTransitionActivity.hideProgressDialog();
            // The transcoded result is copied onto the activity before the next command task is
            // started.
            videoEditorNewTransitionActivity.transcodedOutputPath = this.outputPath;
            videoEditorNewTransitionActivity.transcodedFrameRate = this.frameRate;
            videoEditorNewTransitionActivity.transcodedDuration = this.duration;
            videoEditorNewTransitionActivity.transcodedInputPath = inputVideoPath;
            // The next step runs as an FFmpegCommandTask, with a VideoEditorActions built with 3
            // as its work, a ProgressUpdater built with 1 as its callback, and no error callback.
            try {
                final VideoEditorActions videoEditorActions = new VideoEditorActions(videoEditorNewTransitionActivity, 3);
                final ProgressUpdater progressUpdater = new ProgressUpdater(videoEditorNewTransitionActivity, 1);
                final FFmpegCommandTask ffmpegCommandTask = new FFmpegCommandTask();
                ffmpegCommandTask.task = videoEditorActions;
                ffmpegCommandTask.callback = progressUpdater;
                ffmpegCommandTask.errorCallback = null;
                ffmpegCommandTask.start();
            }
            catch (Throwable t) {
                t.printStackTrace();
            }
            final int statusCodeAfter = VideoEditorNewTransitionActivity.statusCode;
        }
        else if (Logger2.isSilent(this.processor)) {
            videoEditorNewTransitionActivity.isTranscoding = false;
        }
        else {
            // Failure path: the progress state is reset and the dialog hidden before the error
            // dialog, which is shown only when ActivityUtils.isValidActivity accepts the activity.
            videoEditorNewTransitionActivity.processingStep = 0;
            videoEditorNewTransitionActivity.hideProgressDialog();
            videoEditorNewTransitionActivity.isTranscoding = false;
            if (ActivityUtils.isValidActivity(videoEditorNewTransitionActivity)) {
                videoEditorNewTransitionActivity.showErrorDialog(videoEditorNewTransitionActivity.getString(R.string.err_process_video), videoEditorNewTransitionActivity.getString(R.string.error));
            }
            final String[] commandArgs = this.commandArgs;
            // A null or empty input path counts as missing, unlike the music and frame paths
            // below, which are checked only when set. Reports here use code 54401.
            if (inputVideoPath == null || inputVideoPath.isEmpty() || !FileUtils2.exists(inputVideoPath)) {
                missingFile = true;
                final String inputReport = ActivityUtils.buildErrorReport("VideoEditorNewTransitionActivity", "transcodeVideo()", StringUtils.startBuilder("InputVideoFilePath :- ", inputVideoPath, "\nMVM: transcodeVideo IP onFailure() for CMD =>").append(Arrays.toString(commandArgs)).toString(), "InputVideoFile does not exist", 54401, "Marketing Video Maker", "Exporting failed");
                // Each report is recorded only when FirebaseCrashlytics.getInstance() returns an
                // instance.
                if (FirebaseCrashlytics.getInstance() != null) {
                    StringUtils.recordException(inputReport, FirebaseCrashlytics.getInstance());
                }
            }
            final String musicFilePath = videoEditorNewTransitionActivity.musicFilePath;
            // A music path that is set but has no file on disk is reported with code 54402.
            if (musicFilePath != null && !musicFilePath.isEmpty() && !FileUtils2.exists(videoEditorNewTransitionActivity.musicFilePath)) {
                missingFile = true;
                final String musicReport = ActivityUtils.buildErrorReport("VideoEditorNewTransitionActivity", "transcodeVideo()", "MusicFilePath :- " + videoEditorNewTransitionActivity.musicFilePath + "\nMVM: transcodeVideo IP onFailure() for CMD =>" + Arrays.toString(commandArgs), "musicFilePath does not exist", 54402, "Marketing Video Maker", "Exporting failed");
                if (FirebaseCrashlytics.getInstance() != null) {
                    StringUtils.recordException(musicReport, FirebaseCrashlytics.getInstance());
                }
            }
            // The frame path comes from the project's temp image file; a nonempty path whose file
            // is absent is reported with code 54403.
            final String framePath = FileUtils2.resolvePath(ProjectConfig.getTempImageFile(videoEditorNewTransitionActivity).getAbsolutePath());
            if (framePath != null && !framePath.isEmpty() && !FileUtils2.exists(framePath)) {
                missingFile = true;
                final String frameReport = ActivityUtils.buildErrorReport("VideoEditorNewTransitionActivity", "transcodeVideo()", StringUtils.startBuilder("framePath :- ", framePath, "\nMVM: transcodeVideo IP onFailure() for CMD =>").append(Arrays.toString(commandArgs)).toString(), "framePath does not exist", 54403, "Marketing Video Maker", "Exporting failed");
                if (FirebaseCrashlytics.getInstance() != null) {
                    StringUtils.recordException(frameReport, FirebaseCrashlytics.getInstance());
                }
            }
            // All inputs exist, so the command itself failed.
            if (!missingFile) {
                // missingFile keeps this generic report, code 54404, from being sent alongside the
                // missing-file reports, although more than one of those three can be sent in one
                // run.
                final String commandReport = ActivityUtils.buildErrorReport("VideoEditorNewTransitionActivity", "transcodeVideo()", "FFmpeg Command execution failed with rc = ", MiscUtils.appendAndBuild(new StringBuilder("MVM: transcodeVideo IP onFailure() for CMD => "), Arrays.toString(commandArgs), "\nCommand Error :- "), 54404, "Marketing Video Maker", "Exporting failed");
                if (FirebaseCrashlytics.getInstance() != null) {
                    StringUtils.recordException(commandReport, FirebaseCrashlytics.getInstance());
                }
            }
        }
    }
}
