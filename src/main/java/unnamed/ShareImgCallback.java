package unnamed;

import com.ui.activity.ShareImgActivity;

/**
 * Result of ShareFileTask on the main thread: the trimmed video becomes the screen's file (path,
 * type, title) and its info and record are refreshed.
 */
public final class ShareImgCallback implements ResultCallback7 {
    public final ShareImgActivity activity;

    public ShareImgCallback(ShareImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        if (!ActivityUtils.isActivityValid(activity)) {
            return;
        }
        activity.videoInfo.setVideoPath(activity.imagePath);
        activity.videoInfo.setVideoType(activity.videoType);
        activity.videoInfo.setVideoTitle(FileUtils2.getFileName(activity.imagePath));
        activity.updateMediaInfo();
    }
}
