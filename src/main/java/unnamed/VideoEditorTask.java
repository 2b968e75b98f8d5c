package unnamed;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.MarketingVideoMakerApplication;
import com.ui.videoeditor.activity.VideoEditorActivity;

/**
 * One AsyncTask for several editor jobs, chosen by taskType. Type 0 exports the project, 1 and 2
 * start rendering, 3 saves the background as JPEG, and any other type saves an image as PNG. Every
 * callback works directly on the held activity.
 */
public final class VideoEditorTask extends AsyncTask {

    public final int taskType;
    public final VideoEditorActivity activity;

    public VideoEditorTask(VideoEditorActivity activity, int type) {
        super();
        taskType = type;
        this.activity = activity;
    }

    @Override
    public final Object doInBackground(final Object[] voids) {
        final VideoEditorActivity videoEditorActivity = activity;
        switch (taskType) {
            case 0:
                videoEditorActivity.videoProject.setSampleVideo(ProjectConfig.sampleVideo);
                // A zero musicDuration leaves the project's music duration as it was.
                if(videoEditorActivity.musicDuration!=0){
                    videoEditorActivity.videoProject.setMusicDurationInSec(videoEditorActivity.musicDuration);
                }
                videoEditorActivity.videoProject.toStringForDisplay();
                videoEditorActivity.exportProject();
                return null;
            case 1:
                try {
                    // UI changes are posted to the main thread. A failure to post is logged and
                    // rendering still goes ahead.
                    videoEditorActivity.runOnUiThread(new SwitchRunnable(this, 6));
                } catch (Throwable th6) {
                    ActivityUtils.logException(th6);
                    th6.printStackTrace();
                }
                ProjectConfig projectConfig = ProjectConfig.instance;
                String u = FileUtils2.getOutputPath(videoEditorActivity, MarketingVideoMakerApplication.outputFolder);
                // Missing media or an empty output path ends the process with an error alert
                // instead of rendering.
                if (videoEditorActivity.exportInfo.media == null || u == null || u.isEmpty()) {
                    videoEditorActivity.isProcessDone = true;
                    videoEditorActivity.hideProgressDialog();
                    videoEditorActivity.showAlertDialog(videoEditorActivity.getString(R.string.err_process_video), videoEditorActivity.getString(R.string.error));
                    return null;
                }
                // isCancelled() is read once here and passed as a value, so a later cancel does
                // not change this argument.
                ActivityUtils3.startRender(videoEditorActivity, u, videoEditorActivity.exportListener, isCancelled());
                return null;
            case 2:
                try {
                    videoEditorActivity.runOnUiThread(new SwitchRunnable(this, 7));
                } catch (Throwable th6) {
                    ActivityUtils.logException(th6);
                    th6.printStackTrace();
                }
                // With no media, the background dialog is dismissed and an error shown instead of
                // rendering.
                if (videoEditorActivity.exportInfo.media == null) {
                    videoEditorActivity.isProcessDone = true;
                    Dialog dialog = videoEditorActivity.backgroundDialog;
                    if (dialog != null && dialog.isShowing()) {
                        videoEditorActivity.backgroundDialog.dismiss();
                    }
                    videoEditorActivity.showAlertDialog(videoEditorActivity.getString(R.string.err_process_video), videoEditorActivity.getString(R.string.error));
                    return null;
                }
                ActivityUtils3.startRender(videoEditorActivity, FileUtils2.getOutputPath(videoEditorActivity, MarketingVideoMakerApplication.outputFolder), videoEditorActivity.exportListener, isCancelled());
                return null;
            case 3:
                Bitmap[] bitmapArr = (Bitmap[]) voids;
                return FileUtils2.saveBitmap(videoEditorActivity, bitmapArr[0], ProjectConfig.getTempBackgroundFile(videoEditorActivity), Bitmap.CompressFormat.JPEG);
            default:
                Bitmap[] bitmapArr2 = (Bitmap[]) voids;
                return FileUtils2.saveBitmap(videoEditorActivity, bitmapArr2[0], ProjectConfig.getTempImageFile(videoEditorActivity), Bitmap.CompressFormat.PNG);
        }
    }

    @Override
    public final void onPostExecute(Object obj3) {
        // The result must be a String or null. Types 0 to 2 always return null.
        String str = (String) obj3;
        switch (taskType) {
            case 0:
                super.onPostExecute(str);
                VideoEditorActivity videoEditorActivity0 = activity;
                if (!videoEditorActivity0.isDestroyed()) {
                    videoEditorActivity0.hideProgressDialog();
                }
                return;
            case 1:
                super.onPostExecute(str);
                VideoEditorActivity videoEditorActivity2 = activity;
                // Marks export finished and disables the export button before onExportFinished
                // runs.
                videoEditorActivity2.isExporting = false;
                videoEditorActivity2.isProcessDone = true;
                videoEditorActivity2.exportButton.setEnabled(false);
                videoEditorActivity2.hideProgressDialog();
                videoEditorActivity2.onExportFinished();
                return;
            case 2:
                super.onPostExecute(str);
                VideoEditorActivity videoEditorActivity = activity;
                if (!videoEditorActivity.isDestroyed()) {
                    videoEditorActivity.isProcessDone = true;
                    videoEditorActivity.isExporting = false;
                    videoEditorActivity.exportButton.setEnabled(false);
                    Dialog dialog2 = videoEditorActivity.backgroundDialog;
                    if (dialog2 != null && dialog2.isShowing()) {
                        videoEditorActivity.backgroundDialog.dismiss();
                    }
                    videoEditorActivity.onExportFinished();
                    return;
                }
                return;
            case 3:
                super.onPostExecute(str);
                VideoEditorActivity videoEditorActivity4 = activity;
                if (!videoEditorActivity4.isDestroyed()) {
                    videoEditorActivity4.hideProgressDialog();
                    if (ActivityUtils.isActivityValid(videoEditorActivity4)) {
                        VideoEditorActivity.onBackgroundSaved(videoEditorActivity4);
                        return;
                    }
                    return;
                }
                return;
            default:
                super.onPostExecute(str);
                VideoEditorActivity videoEditorActivity3 = activity;
                if (ActivityUtils.isActivityValid(videoEditorActivity3)) {
                    videoEditorActivity3.hideProgressDialog();
                    // A null or empty resolved audio path skips the audio check and continues the
                    // export straight away.
                    String A = FileUtils2.resolveFilePath(videoEditorActivity3.audioPath);
                    if (A == null || A.isEmpty()) {
                        videoEditorActivity3.continueExport();
                        return;
                    }
                    try {
                        // Set to true before the call so that only an exception from setDataSource
                        // clears it. A cleared flag shows an alert instead of exporting.
                        videoEditorActivity3.isAudioValid = true;
                        videoEditorActivity3.audioPlayer.setDataSource(A);
                    } catch (Exception e) {
                        videoEditorActivity3.isAudioValid = false;
                        e.printStackTrace();
                    }
                    if (videoEditorActivity3.isAudioValid) {
                        videoEditorActivity3.continueExport();
                    } else {
                        videoEditorActivity3.showAlertDialog(videoEditorActivity3.getString(R.string.err_audio_not_found), videoEditorActivity3.getString(R.string.alert));
                    }
                }
                return;
        }
    }

    @Override
    public final void onPreExecute() {
        switch (taskType) {
            case 1:
                super.onPreExecute();
                VideoEditorActivity videoEditorActivity3 = activity;
                videoEditorActivity3.isProcessDone = false;
                videoEditorActivity3.showProgressDialog(videoEditorActivity3.getString(R.string.save_image_msg));
                // Without an image URL only the progress dialog shows. Otherwise the image load
                // starts at immediate priority.
                if (videoEditorActivity3.imageUrl == null || videoEditorActivity3.imageUrl.isEmpty()) {
                    return;
                }
                videoEditorActivity3.imageLoader.loadImage(videoEditorActivity3.imageUrl, new CallbackAdapter(this, 1), new ErrorCallback(8), RequestPriority.IMMEDIATE);
                return;
            case 2:
                super.onPreExecute();
                VideoEditorActivity videoEditorActivity2 = activity;
                videoEditorActivity2.isProcessDone = false;
                Dialog dialog = videoEditorActivity2.backgroundDialog;
                // A background dialog that is already showing is kept and not stacked with a new
                // one.
                if (dialog != null && dialog.isShowing()) {
                    return;
                }
                View inflate = LayoutInflater.from(videoEditorActivity2).inflate(R.layout.dialog_background_custom, null);
                AlertDialogBuilder builder = new AlertDialogBuilder(videoEditorActivity2, R.style.CustomAlertDialogStyle);
                builder.setView(inflate);
                // Not cancelable, so it stays until the type 2 background or post step dismisses
                // it.
                builder.setCancelable(false);
                videoEditorActivity2.backgroundDialog = builder.create();
                videoEditorActivity2.backgroundDialog.setCanceledOnTouchOutside(false);
                videoEditorActivity2.backgroundDialog.show();
                return;
            case 3:
                super.onPreExecute();
                VideoEditorActivity videoEditorActivity4 = activity;
                if (ActivityUtils.isActivityValid(videoEditorActivity4)) {
                    videoEditorActivity4.showProgressDialog(videoEditorActivity4.getString(R.string.save_image_msg));
                    return;
                }
                return;
            case 0:
                super.onPreExecute();
                activity.showProgressDialog("Exporting your project");
                return;
            default:
                super.onPreExecute();
                VideoEditorActivity videoEditorActivity5 = activity;
                if (ActivityUtils.isActivityValid(videoEditorActivity5)) {
                    videoEditorActivity5.showProgressDialog(videoEditorActivity5.getString(R.string.save_image_msg));
                    return;
                }
                return;
        }
    }
}
