/*
 * Background task for VideoEditorNewTransitionActivity, with two modes chosen at construction.
 * Mode 0 applies the sample video and music duration to the activity's export settings and starts
 * the export, with an exporting message shown meanwhile. Any other mode saves the first bitmap as
 * a PNG temp image, then in onPostExecute prepares the activity's audio player from audioUri
 * before continuing processing. Every callback except mode 0's onPreExecute first checks that the
 * activity is still alive or not destroyed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.videoeditor.activity.VideoEditorNewTransitionActivity;

import java.util.Objects;

public final class ImageSaveTask extends AsyncTask {
    public final VideoEditorNewTransitionActivity activity;
    /**
     * 0 selects the export path; every other value selects the bitmap-save path in all three
     * callbacks.
     */
    public final int mode;

    public ImageSaveTask(VideoEditorNewTransitionActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object doInBackground(Object[] objectArr) {
        VideoEditorNewTransitionActivity videoEditorNewTransitionActivity = activity;
        switch (mode) {
            case 0:
                {
                    // The caller must pass a String[] as the parameters array; any other array
                    // type throws ClassCastException on the worker thread.
                    String[] strArr = (String[]) objectArr;
                    ExportSettings2 exportSettings = videoEditorNewTransitionActivity.exportSettings;
                    // Without export settings nothing is exported and the task returns null.
                    if (exportSettings != null) {
                        exportSettings.setSampleVideo(AppDirs.sampleVideo);
                        float musicDuration = videoEditorNewTransitionActivity.musicDurationSec;
                        // A zero duration leaves the settings' music duration as it was.
                        if (musicDuration != 0.0d) {
                            int state = VideoEditorNewTransitionActivity.editorState;
                            videoEditorNewTransitionActivity.exportSettings.setMusicDurationInSec(musicDuration);
                        }
                        int i = VideoEditorNewTransitionActivity.editorState;
                        videoEditorNewTransitionActivity.exportSettings.toStringForDisplay();
                        // Called from doInBackground, so startExport runs on the worker thread,
                        // not the main thread.
                        videoEditorNewTransitionActivity.startExport();
                    }
                    return null;
                }
            default:
                {
                    // Only the first bitmap is saved; an empty array throws
                    // ArrayIndexOutOfBoundsException.
                    Bitmap[] bitmapArr = (Bitmap[]) objectArr;
                    int i2 = VideoEditorNewTransitionActivity.editorState;
                    Objects.toString(bitmapArr[0]);
                    // The returned value reaches onPostExecute, which casts it to String.
                    return FileUtils.saveBitmap(videoEditorNewTransitionActivity, bitmapArr[0], AppDirs.getTempImageFile(videoEditorNewTransitionActivity), Bitmap.CompressFormat.PNG);
                }
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        VideoEditorNewTransitionActivity videoEditorNewTransitionActivity = activity;
        switch (mode) {
            case 0:
                super.onPostExecute((String) obj);
                // Progress is hidden only if the activity has not been destroyed in the meantime.
                if (!videoEditorNewTransitionActivity.isDestroyed()) {
                    videoEditorNewTransitionActivity.hideProgress();
                    return;
                }
                return;
            default:
                {
                    String str = (String) obj;
                    super.onPostExecute(str);
                    int i = VideoEditorNewTransitionActivity.editorState;
                    if (ActivityUtils.isAlive(videoEditorNewTransitionActivity)) {
                        videoEditorNewTransitionActivity.hideProgress();
                        String audioPath = FileUtils.getPath(videoEditorNewTransitionActivity.audioUri);
                        // With a usable audio path the player source is set first; with none,
                        // processing continues straight away.
                        if (audioPath != null && !audioPath.isEmpty()) {
                            try {
                                // The flag is set before setDataSource, so a throw resets it to
                                // false and the check below shows the audio-not-found alert
                                // instead of continuing.
                                videoEditorNewTransitionActivity.isAudioReady = true;
                                videoEditorNewTransitionActivity.audioPlayer.setDataSource(audioPath);
                            } catch (Exception e) {
                                videoEditorNewTransitionActivity.isAudioReady = false;
                                e.printStackTrace();
                            }
                            if (videoEditorNewTransitionActivity.isAudioReady) {
                                videoEditorNewTransitionActivity.continueProcessing();
                                return;
                            } else {
                                videoEditorNewTransitionActivity.showAlert(videoEditorNewTransitionActivity.getString(R.string.err_audio_not_found), videoEditorNewTransitionActivity.getString(R.string.alert));
                                return;
                            }
                        }
                        videoEditorNewTransitionActivity.continueProcessing();
                        return;
                    }
                    return;
                }
        }
    }

    @Override
    public final void onPreExecute() {
        VideoEditorNewTransitionActivity videoEditorNewTransitionActivity = activity;
        switch (mode) {
            case 0:
                super.onPreExecute();
                videoEditorNewTransitionActivity.showProgress(videoEditorNewTransitionActivity.getString(R.string.exporting_project));
                return;
            default:
                super.onPreExecute();
                // Progress is shown only while the activity is still alive.
                if (ActivityUtils.isAlive(videoEditorNewTransitionActivity)) {
                    videoEditorNewTransitionActivity.showProgress(videoEditorNewTransitionActivity.getString(R.string.save_image_msg));
                    return;
                }
                return;
        }
    }
}
