/*
 * Finishes the classic editor's export on the editor: it clears the exporting flag, writes the
 * export size into the project and autosaves it, has the saved file scanned into the media store,
 * then launches the share screen with both paths, the duration and the current orientation. If any
 * of these steps throws, a retry alert is shown instead, but only while the activity is still
 * alive.
 */
package unnamed;

import android.content.Intent;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.activity.ShareImgActivity;
import com.ui.videoeditor.activity.VideoEditorActivity;

/**
 * Result step of the classic editor's export, after VideoExportTask copied the exported video to
 * the public folder: stores the output size in the project and opens the result screen
 * (ShareImgActivity) on the saved copy (img_path) with the exported file (img_path1).
 */
public final class SaveVideoResult implements ResultCallback7 {
    public final VideoEditorActivity activity;

    public SaveVideoResult(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        VideoEditorActivity activity = this.activity;
        activity.isExporting = false;
        // Prefers the public copy; when copying left savedFilePath null or empty, the share screen
        // receives the exported file under both path keys.
        String savedPath = activity.savedFilePath != null && !activity.savedFilePath.isEmpty()
                ? activity.savedFilePath : activity.exportedFilePath;
        try {
            SlideShowJson json = activity.slideShowJson;
            if (json != null) {
                json.setWidth(activity.exportWidth);
                json.setHeight(activity.exportHeight);
                json.setPreviewOriginall(Boolean.TRUE);
                activity.autoSave();
            }
            ActivityUtils.scanMediaFile(activity, savedPath);
            Intent intent = new Intent(activity, ShareImgActivity.class);
            intent.putExtra("img_path", savedPath);
            intent.putExtra("img_path1", activity.exportedFilePath);
            intent.putExtra("from_convert_video_screen", false);
            // Uses the project's recorded duration in milliseconds when present; otherwise
            // videoDuration is taken as seconds and scaled, so 12.5 becomes 12500.
            intent.putExtra("video_duration", json != null && json.getVideoDurationInMillis() != null
                    ? json.getVideoDurationInMillis() : (long) (activity.videoDuration * 1000.0F));
            intent.putExtra("orientation", activity.getResources().getConfiguration().orientation);
            activity.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
            if (ActivityUtils.isContextAlive(activity)) {
                activity.showAlert(activity.getString(R.string.please_try_again), activity.getString(R.string.alert));
            }
        }
    }
}
