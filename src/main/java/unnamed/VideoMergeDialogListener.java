/*
 * Handles a merge screen's dialog and page events for one clip position. A dialog click removes
 * the clip at that position. If no clips remain, it resets the preview; otherwise it re-applies
 * the aspect ratio, first resetting ratio state when the ratio is not fixed. A page change is
 * forwarded to the thumbnail click listener, but only by instances at position 0.
 */
package unnamed;

import android.content.DialogInterface;

import com.ui.mergevideo.activity.VideoMergeActivity;

import java.util.ArrayList;

public final class VideoMergeDialogListener implements DialogClickListener7, ErrorCallback2 {
    public final int position;
    public final VideoMergeActivity activity;

    /**
     * The single-argument form fixes position at 0, the only position that forwards page changes.
     */
    public VideoMergeDialogListener(VideoMergeActivity videoMergeActivity) {
        this.position = 0;
        this.activity = videoMergeActivity;
    }

    @Override
    public void onPositionChanged(int i) {
        // Only an instance built for position 0 forwards page changes (to the merge
        // screen's thumbnail tap, which selects clip i).
        if (this.position == 0 && this.activity.thumbnailClickListener != null
                && i >= 0 && i < this.activity.selectedVideos.size()) {
            this.activity.thumbnailClickListener.onItemClick(i, this.activity.selectedVideos.get(i).getPath());
        }
    }

    @Override
    public void onDialogClick(DialogInterface dialogInterface, int i, Object obj) {
        VideoMergeActivity videoMergeActivity = this.activity;
        videoMergeActivity.removeVideoAt(this.position);
        ArrayList videoList = videoMergeActivity.selectedVideos;
        // A null list matches neither branch, so nothing more happens after the removal.
        if (videoList != null && videoList.size() == 0) {
            VideoMergeActivity.resetVideoPreview(videoMergeActivity);
        } else if (videoMergeActivity.selectedVideos != null) {
            // With a free ratio, the current ratio goes to 0 by 0, the last ratio to -1 by -1 and
            // the choice to index 0 before the ratio is re-applied.
            if (!videoMergeActivity.ratioFixed) {
                videoMergeActivity.aspectRatioX = 0.0f;
                videoMergeActivity.aspectRatioY = 0.0f;
                videoMergeActivity.lastAspectRatioX = -1.0f;
                videoMergeActivity.lastAspectRatioY = -1.0f;
                videoMergeActivity.selectedRatioIndex = 0;
            }
            String currentVideoPath = videoMergeActivity.previewPath;
            // The loading dialog shows only when the previewed path differs, ignoring case, from
            // the clip at selectedIndex. selectedIndex must still be in range after the removal,
            // or get throws.
            if (currentVideoPath != null && !currentVideoPath.isEmpty() && !videoMergeActivity.previewPath.equalsIgnoreCase(videoMergeActivity.selectedVideos.get(videoMergeActivity.selectedIndex).getPath())) {
                videoMergeActivity.showLoadingDialog();
            }
            // Runs for both fixed and free ratios, using whatever ratio values are now held.
            videoMergeActivity.onRatioChanged(videoMergeActivity.aspectRatioX, videoMergeActivity.aspectRatioY, videoMergeActivity.selectedRatioIndex);
        }
    }

    public VideoMergeDialogListener(VideoMergeActivity videoMergeActivity, int i) {
        this.position = i;
        this.activity = videoMergeActivity;
    }
}
