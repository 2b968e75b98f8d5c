/*
 * An AsyncTask whose taskType picks one of five jobs on a VideoEditorActivity, each split across
 * onPreExecute on the UI thread, doInBackground and onPostExecute. Type 0 writes the sample video
 * and music length into the slideshow JSON and auto-saves. Types 1 and 2 generate preview frames
 * from the selected images, type 1 behind the progress dialog and type 2 behind a custom confirm
 * dialog. Type 3 saves a bitmap as a JPEG background and then joins the video; any other type
 * saves a bitmap as a PNG image and then checks the music before saveImageToVideo. isFramesReady
 * is cleared before frame generation and set again when it ends or fails.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.MarketingVideoMakerApplication;
import com.ui.videoeditor.activity.VideoEditorActivity;

public final class VideoEditorTask extends AsyncTask {

    /**
     * Selects the job in all three callbacks; 0 to 3 are handled explicitly, and every other value
     * takes the default PNG path.
     */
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
                videoEditorActivity.slideShowJson.setSampleVideo(ProjectConfig.sampleVideoPath);
                // A zero musicDuration leaves the JSON's music length as it was.
                if(videoEditorActivity.musicDuration!=0){
                    videoEditorActivity.slideShowJson.setMusicDurationInSec(videoEditorActivity.musicDuration);
                }
                videoEditorActivity.slideShowJson.toStringForDisplay();
                videoEditorActivity.autoSave();
                return null;
            case 1:
                try {
                    // Posting to the UI thread is wrapped so that a throwable is logged and frame
                    // generation still goes ahead.
                    videoEditorActivity.runOnUiThread(new SwitchRunnable(this, 6));
                } catch (Throwable th6) {
                    ActivityUtils.logException(th6);
                    th6.printStackTrace();
                }
                ProjectConfig projectConfig = ProjectConfig.instance;
                String u = ProjectConfig.getImagesFolderPath(videoEditorActivity);
                // Without a selected layer or an images folder path no frames are generated:
                // isFramesReady is restored to true, the progress dialog is hidden and an error
                // alert is shown.
                if (videoEditorActivity.editorConfig.selectedLayer == null || u == null || u.isEmpty()) {
                    videoEditorActivity.isFramesReady = true;
                    videoEditorActivity.hideProgressDialog();
                    videoEditorActivity.showAlert(videoEditorActivity.getString(R.string.err_process_video), videoEditorActivity.getString(R.string.error));
                    return null;
                }
                // isCancelled() is read once here and passed as a value, so a cancel after this
                // point is not seen through this argument.
                FrameGenerator.generate(videoEditorActivity, u, videoEditorActivity.selectedImages, isCancelled());
                return null;
            case 2:
                try {
                    videoEditorActivity.runOnUiThread(new SwitchRunnable(this, 7));
                } catch (Throwable th6) {
                    ActivityUtils.logException(th6);
                    th6.printStackTrace();
                }
                // Type 2 checks only the selected layer, and on failure it closes its confirm
                // dialog instead of the progress dialog.
                if (videoEditorActivity.editorConfig.selectedLayer == null) {
                    videoEditorActivity.isFramesReady = true;
                    Dialog dialog = videoEditorActivity.confirmDialog;
                    if (dialog != null && dialog.isShowing()) {
                        videoEditorActivity.confirmDialog.dismiss();
                    }
                    videoEditorActivity.showAlert(videoEditorActivity.getString(R.string.err_process_video), videoEditorActivity.getString(R.string.error));
                    return null;
                }
                FrameGenerator.generate(videoEditorActivity, ProjectConfig.getImagesFolderPath(videoEditorActivity), videoEditorActivity.selectedImages, isCancelled());
                return null;
            case 3:
                // The params array itself is cast, so the caller must pass a Bitmap[] with the
                // image at index 0.
                Bitmap[] bitmapArr = (Bitmap[]) voids;
                // The value saveBitmap returns becomes the task result, which onPostExecute casts
                // to String.
                return FileUtils2.saveBitmap(videoEditorActivity, bitmapArr[0], ProjectConfig.getTempBackgroundFile(videoEditorActivity), Bitmap.CompressFormat.JPEG);
            default:
                Bitmap[] bitmapArr2 = (Bitmap[]) voids;
                return FileUtils2.saveBitmap(videoEditorActivity, bitmapArr2[0], ProjectConfig.getTempImageFile(videoEditorActivity), Bitmap.CompressFormat.PNG);
        }
    }

    @Override
    public final void onPostExecute(Object obj3) {
        // Types 0 to 2 return null from the background step, so str is null for them.
        String str = (String) obj3;
        switch (taskType) {
            case 0:
                super.onPostExecute(str);
                VideoEditorActivity videoEditorActivity0 = activity;
                // UI work is skipped if the activity was destroyed while the job ran.
                if (!videoEditorActivity0.isDestroyed()) {
                    videoEditorActivity0.hideProgressDialog();
                }
                return;
            case 1:
                super.onPostExecute(str);
                VideoEditorActivity videoEditorActivity2 = activity;
                videoEditorActivity2.isPreviewStopped = false;
                videoEditorActivity2.isFramesReady = true;
                // With frames ready, the flags are reset, the seek bar is disabled and the preview
                // is loaded.
                videoEditorActivity2.sbPlayTime.setEnabled(false);
                videoEditorActivity2.hideProgressDialog();
                videoEditorActivity2.loadPreview();
                return;
            case 2:
                super.onPostExecute(str);
                VideoEditorActivity videoEditorActivity = activity;
                if (!videoEditorActivity.isDestroyed()) {
                    videoEditorActivity.isFramesReady = true;
                    videoEditorActivity.isPreviewStopped = false;
                    videoEditorActivity.sbPlayTime.setEnabled(false);
                    // The confirm dialog opened in onPreExecute is closed here if it is still
                    // showing.
                    Dialog dialog2 = videoEditorActivity.confirmDialog;
                    if (dialog2 != null && dialog2.isShowing()) {
                        videoEditorActivity.confirmDialog.dismiss();
                    }
                    videoEditorActivity.loadPreview();
                    return;
                }
                return;
            case 3:
                super.onPostExecute(str);
                VideoEditorActivity videoEditorActivity4 = activity;
                if (!videoEditorActivity4.isDestroyed()) {
                    videoEditorActivity4.hideProgressDialog();
                    // Video joining runs only when ActivityUtils also reports the activity valid,
                    // after the progress dialog is hidden.
                    if (ActivityUtils.isActivityValid(videoEditorActivity4)) {
                        VideoEditorActivity.prepareAndJoinVideo(videoEditorActivity4);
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
                    // No resolvable music path means the video is saved without checking audio.
                    String A = FileUtils2.resolveAudioPath(videoEditorActivity3.musicFilePath);
                    if (A == null || A.isEmpty()) {
                        videoEditorActivity3.saveImageToVideo();
                        return;
                    }
                    try {
                        // isAudioFound is set before setDataSource, so only a thrown exception
                        // clears it; then the video is saved, or an audio-not-found alert is shown
                        // instead.
                        videoEditorActivity3.isAudioFound = true;
                        videoEditorActivity3.metadataRetriever.setDataSource(A);
                    } catch (Exception e) {
                        videoEditorActivity3.isAudioFound = false;
                        e.printStackTrace();
                    }
                    if (videoEditorActivity3.isAudioFound) {
                        videoEditorActivity3.saveImageToVideo();
                    } else {
                        videoEditorActivity3.showAlert(videoEditorActivity3.getString(R.string.err_audio_not_found), videoEditorActivity3.getString(R.string.alert));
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
                videoEditorActivity3.isFramesReady = false;
                videoEditorActivity3.showProgressDialog(videoEditorActivity3.getString(R.string.save_image_msg));
                // Type 1 loads the first image at IMMEDIATE priority with a CallbackAdapter for
                // this task; a null or empty path skips the load but keeps the progress dialog.
                if (videoEditorActivity3.firstImagePath == null || videoEditorActivity3.firstImagePath.isEmpty()) {
                    return;
                }
                videoEditorActivity3.imageLoader.load(videoEditorActivity3.firstImagePath, new CallbackAdapter(this, 1), new ErrorCallbackFactory(8), RequestPriority.IMMEDIATE);
                return;
            case 2:
                super.onPreExecute();
                VideoEditorActivity videoEditorActivity2 = activity;
                videoEditorActivity2.isFramesReady = false;
                Dialog dialog = videoEditorActivity2.confirmDialog;
                // An already showing confirm dialog is kept. Otherwise a non-cancelable dialog
                // that ignores outside touches is built, stored in confirmDialog and shown, for
                // doInBackground or onPostExecute to dismiss.
                if (dialog != null && dialog.isShowing()) {
                    return;
                }
                View inflate = LayoutInflater.from(videoEditorActivity2).inflate(R.layout.dialog_background_custom, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(videoEditorActivity2, R.style.CustomAlertDialogStyle);
                builder.setView(inflate);
                builder.setCancelable(false);
                videoEditorActivity2.confirmDialog = builder.create();
                videoEditorActivity2.confirmDialog.setCanceledOnTouchOutside(false);
                videoEditorActivity2.confirmDialog.show();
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
                // Type 0 shows a fixed message rather than a string resource, and does not check
                // activity validity.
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
