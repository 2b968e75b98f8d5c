package unnamed;

import android.content.DialogInterface;

import com.ui.mergevideo.activity.VideoMergeActivity;

import java.util.ArrayList;

/**
 * The position is fixed at construction, and the one-argument constructor uses 0.
 */
public final class VideoMergeDialogListener implements DialogClickListener7, ErrorCallback2 {
    public final int position;
    public final VideoMergeActivity activity;

    public VideoMergeDialogListener(VideoMergeActivity videoMergeActivity) {
        this.position = 0;
        this.activity = videoMergeActivity;
    }

    @Override
    public void onPageChanged(int i) {
        // Only an instance built for position 0 forwards page changes.
        if (this.position == 0) {
            this.activity.onVideoSelected(i);
        }
    }

    @Override
    public void onDialogClick(DialogInterface dialogInterface, int i, Object obj) {
        VideoMergeActivity videoMergeActivity = this.activity;
        // Removes the video first; what follows depends on the list left after removal.
        videoMergeActivity.removeVideo(this.position);
        ArrayList videoList = videoMergeActivity.videoList;
        if (videoList != null && videoList.size() == 0) {
            VideoMergeActivity.onAllVideosRemoved(videoMergeActivity);
        } else if (videoMergeActivity.videoList != null) {
            // Without keepTrimRange, the trim range resets to 0 and the previous range to -1
            // before updateTrim runs.
            if (!videoMergeActivity.keepTrimRange) {
                videoMergeActivity.trimStart = 0.0f;
                videoMergeActivity.trimEnd = 0.0f;
                videoMergeActivity.previousTrimStart = -1.0f;
                videoMergeActivity.previousTrimEnd = -1.0f;
                videoMergeActivity.trimIndex = 0;
            }
            String currentVideoPath = videoMergeActivity.currentVideoPath;
            // Paths are compared ignoring case. currentIndex has to be valid for the shortened
            // list, or get throws.
            if (currentVideoPath != null && !currentVideoPath.isEmpty() && !videoMergeActivity.currentVideoPath.equalsIgnoreCase(((VideoItem) videoMergeActivity.videoList.get(videoMergeActivity.currentIndex)).getPath())) {
                videoMergeActivity.onCurrentVideoChanged();
            }
            videoMergeActivity.updateTrim(videoMergeActivity.trimStart, videoMergeActivity.trimEnd, videoMergeActivity.trimIndex);
        }
    }

    public VideoMergeDialogListener(VideoMergeActivity videoMergeActivity, int i) {
        this.position = i;
        this.activity = videoMergeActivity;
    }
}
