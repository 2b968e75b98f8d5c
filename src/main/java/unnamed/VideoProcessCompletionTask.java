/*
 * Runs after a video processing step. It checks the Logger2 processor to choose one of three
 * outcomes on the VideoEditorActivity held by owner: chain an FFmpeg export, stop silently, or
 * clean up and report an error.
 */
package unnamed;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.videoeditor.activity.VideoEditorActivity;

public final class VideoProcessCompletionTask implements Runnable {
    public final ActivityHolder owner;
    public final Logger2 processor;
    public final String outputPath;
    public final int outputWidth;
    public final int outputHeight;

    public VideoProcessCompletionTask(ActivityHolder owner, Logger2 processor, String outputPath, int outputWidth, int outputHeight) {
        this.owner = owner;
        this.processor = processor;
        this.outputPath = outputPath;
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
    }

    @Override
    public final void run() {
        Logger2 logger2 = this.processor;
        boolean isVerbose = Logger2.isVerbose(logger2);
        // Casts without checking, so an owner whose activity is not a VideoEditorActivity throws
        // ClassCastException.
        VideoEditorActivity videoEditorActivity = (VideoEditorActivity) this.owner.activity;
        // In this branch the progress bar is forced to 100 and the dialog is closed before the
        // follow-up command starts.
        if (isVerbose) {
            int i = VideoEditorActivity.exportState;
            videoEditorActivity.updateExportProgress(100);
            videoEditorActivity.progressStep = 0;
            System.currentTimeMillis();
            ProgressDialog2 progressDialog = videoEditorActivity.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // The output path and size are stored before the command runs, so the export task and
            // the error listener, both built from the activity, can read them.
            videoEditorActivity.exportedVideoPath = this.outputPath;
            videoEditorActivity.exportedVideoWidth = this.outputWidth;
            videoEditorActivity.exportedVideoHeight = this.outputHeight;
            try {
                VideoExportTask exportTask = new VideoExportTask(videoEditorActivity);
                ErrorListener errorListener = new ErrorListener(videoEditorActivity);
                FFmpegCommandTask commandTask = new FFmpegCommandTask();
                commandTask.onSuccess = exportTask;
                commandTask.onError = errorListener;
                commandTask.params = null;
                commandTask.execute();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        } else if (Logger2.isSilent(logger2)) {
            // Only clears isProcessing; no dialog is dismissed, no file is deleted and no message
            // is shown.
            videoEditorActivity.isProcessing = false;
        } else {
            int i = VideoEditorActivity.exportState;
            ProgressDialog2 progressDialog = videoEditorActivity.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            videoEditorActivity.isProcessing = false;
            videoEditorActivity.resetProcessingState();
            FileUtils2.deleteFile(videoEditorActivity.tempOutputPath);
            videoEditorActivity.showErrorDialog(videoEditorActivity.getString(R.string.err_process_video), videoEditorActivity.getString(R.string.error));
        }
    }
}
