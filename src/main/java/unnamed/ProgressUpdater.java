/*
 * Updates the transition editor's playback display and finishes an export. Both progress methods
 * turn activity.progressRatio into a millisecond position against totalDurationMs and into a
 * player seek against the DefaultConfig editor's own total duration. They then scroll the
 * thumbnails, set the seek bar and both time labels and refresh the timeline. updateProgressUi
 * stops playback at the current clip before seeking, which refreshProgressUi does not. onResult
 * hands the finished output to ShareImgActivity and then starts ExportTask.
 */
package unnamed;

import android.content.Intent;
import android.widget.TextView;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.activity.ShareImgActivity;
import com.ui.videoeditor.activity.VideoEditorNewTransitionActivity;
import com.ui.videoeditor.previewView.HorizontalThumbnailListView;

import java.util.Locale;

public final class ProgressUpdater implements ExportCallbacks, ResultCallback7 {

    /**
     * 0 selects the branches that also call updatePlayButton; any other value takes the default
     * branches, which skip it.
     */
    public final int kind;
    public final VideoEditorNewTransitionActivity activity;

    public ProgressUpdater(VideoEditorNewTransitionActivity videoEditorNewTransitionActivity, int kind) {
        this.kind = kind;
        this.activity = videoEditorNewTransitionActivity;
    }

    /**
     * Stops playback at the activity's clipIndex and clipOffset before seeking; apart from that
     * and the kind check, the steps match refreshProgressUi.
     */
    @Override
    public void updateProgressUi() {
        VideoEditorNewTransitionActivity videoEditorNewTransitionActivity = this.activity;
        switch (this.kind) {
            case 0:
                // Does nothing until both the seek bar and the time label exist; totalTimeText is
                // not checked, so it must be set whenever these two are.
                if (videoEditorNewTransitionActivity.seekBar != null && videoEditorNewTransitionActivity.timeText != null) {
                    int requestCode = VideoEditorNewTransitionActivity.REQUEST_CODE;
                    VideoTimelineEditor defaultConfig = DefaultConfig.DEFAULT;
                    defaultConfig.stopPlayback(videoEditorNewTransitionActivity.clipIndex, videoEditorNewTransitionActivity.clipOffset);
                    // Truncated to long; for example progressRatio 0.25 and totalDurationMs 80000
                    // give position 20000.
                    long position = (long) (videoEditorNewTransitionActivity.progressRatio * videoEditorNewTransitionActivity.totalDurationMs);
                    // The seek target is scaled from the editor's getTotalDuration rather than
                    // totalDurationMs, so the player and the labels agree only when those two
                    // durations match.
                    defaultConfig.seekTo((long) (defaultConfig.getTotalDuration() * videoEditorNewTransitionActivity.progressRatio));
                    HorizontalThumbnailListView thumbnailList = videoEditorNewTransitionActivity.thumbnailList;
                    // Scrolls the list to its own stored currentPosition, which is not derived
                    // from position here.
                    thumbnailList.scrollToPosition(thumbnailList.currentPosition);
                    // The seek bar takes the same millisecond position, truncated to int.
                    videoEditorNewTransitionActivity.seekBar.setProgress((int) position);
                    // Static field, so the last position is shared by every instance of the
                    // activity.
                    VideoEditorNewTransitionActivity.lastPosition = position;
                    // Minutes and seconds: 20000 ms gives 0 and 20, shown as 00:20, and 754000 ms
                    // gives 12 and 34, shown as 12:34.
                    videoEditorNewTransitionActivity.timeText.setText(
                            String.format(Locale.getDefault(), "%02d:%02d", new Object[]{Long.valueOf((long)(position / 60000L)), Long.valueOf((long)((position / 1000L) % 60L))}));
                    // totalTimeText receives the same position text as timeText.
                    videoEditorNewTransitionActivity.totalTimeText.setText(
                            String.format(Locale.getDefault(), "%02d:%02d", new Object[]{Long.valueOf(position / 60000L), Long.valueOf((position / 1000L) % 60L)}));
                    videoEditorNewTransitionActivity.refreshTimeline();
                    // Only the kind 0 branch refreshes the play button.
                    videoEditorNewTransitionActivity.updatePlayButton();
                    return;
                }
                return;
            // Same steps as case 0, ending after refreshTimeline without updatePlayButton.
            default:
                int requestCode = VideoEditorNewTransitionActivity.REQUEST_CODE;
                if (videoEditorNewTransitionActivity.seekBar != null && videoEditorNewTransitionActivity.timeText != null) {
                    VideoTimelineEditor defaultConfig2 = DefaultConfig.DEFAULT;
                    defaultConfig2.stopPlayback(videoEditorNewTransitionActivity.clipIndex, videoEditorNewTransitionActivity.clipOffset);
                    long position = (long) (videoEditorNewTransitionActivity.progressRatio * videoEditorNewTransitionActivity.totalDurationMs);
                    defaultConfig2.seekTo((long) (defaultConfig2.getTotalDuration() * videoEditorNewTransitionActivity.progressRatio));
                    HorizontalThumbnailListView thumbnailList = videoEditorNewTransitionActivity.thumbnailList;
                    thumbnailList.scrollToPosition(thumbnailList.currentPosition);
                    videoEditorNewTransitionActivity.seekBar.setProgress((int) position);
                    VideoEditorNewTransitionActivity.lastPosition = position;
                    videoEditorNewTransitionActivity.timeText.setText(
                            String.format(Locale.getDefault(), "%02d:%02d", new Object[]{Long.valueOf((long)(position / 60000L)), Long.valueOf((long)((position / 1000L) % 60L))}));
                    videoEditorNewTransitionActivity.totalTimeText.setText(
                            String.format(Locale.getDefault(), "%02d:%02d", new Object[]{Long.valueOf(position / 60000L), Long.valueOf((position / 1000L) % 60L)}));
                    videoEditorNewTransitionActivity.refreshTimeline();
                    return;
                }
                return;
        }
    }

    /**
     * Same display update as updateProgressUi but with no stopPlayback call, so the player is only
     * seeked to the new point.
     */
    @Override
    public void refreshProgressUi() {
        VideoEditorNewTransitionActivity videoEditorNewTransitionActivity = this.activity;
        switch (this.kind) {
            case 0:
                if (videoEditorNewTransitionActivity.seekBar != null && videoEditorNewTransitionActivity.timeText != null) {
                    int requestCode = VideoEditorNewTransitionActivity.REQUEST_CODE;
                    long position = (long) (videoEditorNewTransitionActivity.progressRatio * videoEditorNewTransitionActivity.totalDurationMs);
                    VideoTimelineEditor defaultConfig = DefaultConfig.DEFAULT;
                    // For example an editor duration of 60000 and progressRatio 0.5 seek the
                    // player to 30000.
                    defaultConfig.seekTo((long) (defaultConfig.getTotalDuration() * videoEditorNewTransitionActivity.progressRatio));
                    HorizontalThumbnailListView thumbnailList = videoEditorNewTransitionActivity.thumbnailList;
                    thumbnailList.scrollToPosition(thumbnailList.currentPosition);
                    videoEditorNewTransitionActivity.seekBar.setProgress((int) position);
                    VideoEditorNewTransitionActivity.lastPosition = position;
                    videoEditorNewTransitionActivity.timeText.setText(
                            String.format(Locale.getDefault(), "%02d:%02d", new Object[]{Long.valueOf((long)(position / 60000)), Long.valueOf((long)((position / 1000L) % 60))}));
                    videoEditorNewTransitionActivity.totalTimeText.setText(
                            String.format(Locale.getDefault(), "%02d:%02d", new Object[]{Long.valueOf(position / 60000L), Long.valueOf((position / 1000L) % 60L)}));
                    videoEditorNewTransitionActivity.refreshTimeline();
                    videoEditorNewTransitionActivity.updatePlayButton();
                    return;
                }
                return;
            // Same as case 0 without the updatePlayButton call.
            default:
                int requestCode = VideoEditorNewTransitionActivity.REQUEST_CODE;
                if (videoEditorNewTransitionActivity.seekBar != null && videoEditorNewTransitionActivity.timeText != null) {
                    long position = (long) (videoEditorNewTransitionActivity.progressRatio * videoEditorNewTransitionActivity.totalDurationMs);
                    VideoTimelineEditor defaultConfig2 = DefaultConfig.DEFAULT;
                    defaultConfig2.seekTo((long) (defaultConfig2.getTotalDuration() * videoEditorNewTransitionActivity.progressRatio));
                    HorizontalThumbnailListView thumbnailList = videoEditorNewTransitionActivity.thumbnailList;
                    thumbnailList.scrollToPosition(thumbnailList.currentPosition);
                    videoEditorNewTransitionActivity.seekBar.setProgress((int) position);
                    VideoEditorNewTransitionActivity.lastPosition = position;
                    videoEditorNewTransitionActivity.timeText.setText(
                            String.format(Locale.getDefault(), "%02d:%02d", new Object[]{Long.valueOf((long)(position / 60000L)), Long.valueOf((long)((position / 1000L) % 60L))}));
                    videoEditorNewTransitionActivity.totalTimeText.setText(
                            String.format(Locale.getDefault(), "%02d:%02d", new Object[]{Long.valueOf(position / 60000L), Long.valueOf((position / 1000L) % 60L)}));
                    videoEditorNewTransitionActivity.refreshTimeline();
                    return;
                }
                return;
        }
    }

    /**
     * The result argument is not read; the export is taken from the activity's own fields.
     */
    @Override
    public void onResult(Object obj) {
        VideoEditorNewTransitionActivity videoEditorNewTransitionActivity = this.activity;
        // The shared temp folder path is updated first because it is put into the intent below.
        ProjectConfig.tempFolderPath = videoEditorNewTransitionActivity.tempPath;
        String path = videoEditorNewTransitionActivity.outputPath;
        // Falls back to tempPath when outputPath is null or empty, so a path is always passed on.
        if (path == null || path.isEmpty()) {
            path = videoEditorNewTransitionActivity.tempPath;
        }

        VideoEditorNewTransitionActivity activity = videoEditorNewTransitionActivity;
        String outputPath = path;
        int requestCode = VideoEditorNewTransitionActivity.REQUEST_CODE;
        try {
            SlideShowJson slideShowJson = activity.slideShowJson;
            // slideShowJson may be null; its size and preview flag are updated only when it is
            // present.
            if (slideShowJson != null) {
                slideShowJson.setHeight(activity.height);
                activity.slideShowJson.setWidth(activity.width);
                activity.slideShowJson.setPreviewOriginall(Boolean.TRUE);

            }
            // Deletes tempFile and passes outputPath to ActivityUtils.scanMedia before the intent
            // is built.
            FileUtils2.deleteFile(activity.tempFile);
            ActivityUtils.scanMedia(activity, outputPath);
            Intent intent = new Intent(activity, (Class<?>) ShareImgActivity.class);
            // img_path carries the temp folder path and img_path1 the chosen output path;
            // from_convert_video_screen is always false here.
            intent.putExtra("img_path", ProjectConfig.tempFolderPath);
            intent.putExtra("img_path1", outputPath);
            intent.putExtra("from_convert_video_screen", false);
            if (activity.slideShowJson != null) {
                // video_duration is added only when slideShowJson exists.
                intent.putExtra("video_duration", activity.slideShowJson.getVideoDurationInMillis());
            }
            // Passes the current screen orientation on to the share screen.
            intent.putExtra("orientation", activity.getResources().getConfiguration().orientation);
            // isExporting is cleared here and again in the catch block, so it ends false on both
            // paths.
            activity.isExporting = false;
            activity.startActivity(intent);
            VideoEditorNewTransitionActivity activity1 = activity;
            // Runs ExportTask kind 0 with no arguments, after the share screen has been launched.
            new ExportTask(activity1, 0).execute(new String[0]);


        } catch (Throwable error) {
            // Any Throwable from the steps above, including startActivity or ExportTask, lands
            // here.
            error.printStackTrace();
            activity.isExporting = false;
            // The alert is shown only while the activity is still alive; otherwise the failure is
            // only printed.
            if (ActivityUtils.isAlive(activity)) {
                activity.showAlert(activity.getString(R.string.please_try_again), activity.getString(R.string.alert));
                return;
            }
            return;
        }
    }
}
