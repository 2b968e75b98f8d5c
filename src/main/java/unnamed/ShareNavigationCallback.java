package unnamed;

import android.content.Intent;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.activity.ShareImgActivity;
import com.ui.videoeditor.activity.VideoEditorNewTransitionActivity;

/**
 * Last step of the new editor's export (the tree's ProgressUpdater.onResult does the same): stores
 * the output size in the project, removes the rendered intermediate file, scans the result and
 * opens ShareImgActivity on the saved copy (img_path) with the exported file (img_path1).
 */
public final class ShareNavigationCallback implements ResultCallback7 {
    public final VideoEditorNewTransitionActivity activity;

    public ShareNavigationCallback(VideoEditorNewTransitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        VideoEditorNewTransitionActivity activity = this.activity;
        String exported = activity.effectName;
        String path = activity.savedFilePath != null && !activity.savedFilePath.isEmpty() ? activity.savedFilePath : exported;
        try {
            SlideShowJson project = activity.project;
            if (project != null) {
                // transcodeVideo2 keeps the output width and height in audioStatus and audioState.
                project.setWidth(activity.audioStatus);
                project.setHeight(activity.audioState);
                project.setPreviewOriginall(Boolean.TRUE);
                project.setSampleVideo(exported);
                activity.saveProject();
            }
            // The silent render the final video was made from is no longer needed.
            if (activity.inputVideoPath != null && !activity.inputVideoPath.isEmpty()) {
                FileUtils2.deleteFile(activity.inputVideoPath);
            }
            ActivityUtils.scanMediaFile(activity, path);
            Intent intent = new Intent(activity, ShareImgActivity.class);
            intent.putExtra("img_path", path);
            intent.putExtra("img_path1", exported);
            intent.putExtra("from_convert_video_screen", false);
            intent.putExtra("video_duration", project != null && project.getVideoDurationInMillis() != null
                    ? project.getVideoDurationInMillis() : activity.durationMs);
            intent.putExtra("orientation", activity.getResources().getConfiguration().orientation);
            activity.captureReady = false;
            activity.startActivity(intent);
        } catch (Throwable error) {
            error.printStackTrace();
            activity.captureReady = false;
            if (ActivityUtils.isContextAlive(activity)) {
                activity.showAlertDialog(activity.getString(R.string.please_try_again), activity.getString(R.string.alert));
            }
        }
    }
}
