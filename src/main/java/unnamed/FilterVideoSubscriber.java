/*
 * Each callback works directly on fields of the FilterVideoActivity it holds. For action 0, onNext
 * sets videoDuration, rangeSeekBar, outputDir, thumbnailTask, trimDuration and pixelsPerMs in that
 * order, and pixelsPerMs needs trimDuration set first. Both actions add their subscription to the
 * activity's disposables, and onComplete does nothing.
 */
package unnamed;

import android.text.TextUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.audiovideoeditor.activity.FilterVideoActivity;

/**
 * Observer of the filter screen's background steps. action 0 sets up the seek bar and the frame
 * extraction from the video's duration; other actions (1: the trim before the export) pass the
 * result path to applyFilterToVideo and show an error dialog on failure.
 */
public final class FilterVideoSubscriber implements Observer {
    public final int action;
    public final FilterVideoActivity activity;

    public FilterVideoSubscriber(FilterVideoActivity filterVideoActivity, int i) {
        this.action = i;
        this.activity = filterVideoActivity;
    }

    private final void onTaskStarted() {
    }

    private final void onTaskFinished() {
    }

    private final void onTaskFailed(Throwable th) {
    }

    @Override
    public final void onComplete() {
        int action = this.action;
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.action) {
            case 0:
                // Errors in the setup step are ignored.
                break;
            default:
                th.printStackTrace();
                th.toString();
                this.activity.dismissExportDialog();
                // The error dialog appears only while ActivityUtils reports the activity as
                // available; the export dialog is dismissed regardless.
                if (ActivityUtils.isActivityAvailable(this.activity)) {
                    FilterVideoActivity.saveImage(this.activity, this.activity.getString(R.string.err_process_video), this.activity.getString(R.string.error));
                }
                break;
        }
    }

    @Override
    public final void onNext(Object obj) {
        int i = this.action;
        String str;
        switch (i) {
            case 0:
                str = (String) obj;
                FilterVideoActivity filterVideoActivity = this.activity;
                // The metadata value is parsed below as a millisecond duration. An empty or null
                // value returns before any field changes, and a non-numeric one throws
                // NumberFormatException out of onNext.
                String extractMetadata = filterVideoActivity.videoMetadata.retriever.extractMetadata(9);
                if (TextUtils.isEmpty(extractMetadata)) {
                    return;
                }
                int i2;
                long parseLong = Long.parseLong(extractMetadata);
                FilterVideoActivity filterVideoActivity2 = this.activity;
                filterVideoActivity2.videoDuration = parseLong;
                // Up to 600000 ms the whole video is selectable, and i, reused from action,
                // becomes 600. Longer videos cap the range at 600000 ms and scale i by 600 per
                // 600000 ms, so 900000 ms gives 900. i2 marks the longer case.
                if (parseLong <= 600000L) {
                    i = 600;
                    i2 = 0;
                } else {
                    i = (int) (parseLong * 1.0f / 600000.0f * 600.0f);
                    i2 = 1;
                }
                if (i2 != 0) {
                    filterVideoActivity2 = this.activity;
                    filterVideoActivity2.rangeSeekBar = new RangeSeekBar3(this.activity, 0L, 600000L);
                    this.activity.rangeSeekBar.setSelectedMinValue(0L);
                    this.activity.rangeSeekBar.setSelectedMaxValue(600000L);
                } else {
                    filterVideoActivity2 = this.activity;
                    filterVideoActivity2.rangeSeekBar = new RangeSeekBar3(this.activity, 0L, parseLong);
                    this.activity.rangeSeekBar.setSelectedMinValue(0L);
                    this.activity.rangeSeekBar.setSelectedMaxValue(parseLong);
                }
                this.activity.rangeSeekBar.setMinShootTime(1000L);
                this.activity.rangeSeekBar.setNotifyWhileDragging(true);
                filterVideoActivity2.outputDir = ProjectConfig.getVideoDirectory(this.activity);
                int thumbHeight = BaseUtils.dpToPx(62);
                // Frame extraction starts only when a non-empty output directory was found.
                if (!(this.activity.outputDir == null || this.activity.outputDir.isEmpty())) {
                    String str3 = this.activity.videoPath;
                    String str4 = this.activity.outputDir;
                    // timelineWidth / 600 is integer division, and the extraction covers 0 to the
                    // full duration even when the range is capped.
                    this.activity.thumbnailTask = new FrameExtractorThread(this.activity.timelineWidth / 600, thumbHeight,
                            this.activity.weakHandler, str3, str4, 0L, parseLong, i);
                    this.activity.thumbnailTask.start();
                }
                if (i2 != 0) {
                    this.activity.trimDuration = 600000L;
                } else {
                    this.activity.trimDuration = parseLong;
                }
                // Gives pixels of timeline per millisecond of the trim window, in float: a 1080 px
                // timeline over 600000 ms gives 0.0018. A zero duration yields an infinite or NaN
                // ratio instead of an exception.
                this.activity.pixelsPerMs = this.activity.timelineWidth * 1.0f / this.activity.trimDuration;
                return;
            default:
                str = (String) obj;
                try {
                    // A failure in applyFilterToVideo goes to onError, which dismisses the export
                    // dialog and shows the error.
                    FilterVideoActivity.applyFilterToVideo(this.activity, str);
                    return;
                } catch (Exception e2) {
                    onError(e2);
                    return;
                }
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        switch (this.action) {
            case 0:
                this.activity.disposables.add(disposable);
                return;
            default:
                this.activity.disposables.add(disposable);
                return;
        }
    }
}
