package unnamed;

import android.text.TextUtils;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.audiovideoeditor.activity.FilterVideoActivity;

/**
 * action 0 sets up the seek bar and export from the video's duration. Other actions pass the
 * result path to handleResultPath and show an error dialog on failure.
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

    /**
     * action 0 ignores errors. Other actions dismiss progress and show the dialog only while the
     * activity is available.
     */
    @Override
    public final void onError(Throwable th) {
        switch (this.action) {
            case 0:
                break;
            default:
                th.printStackTrace();
                th.toString();
                int i = FilterVideoActivity.stateCode;
                this.activity.dismissProgress();
                if (ContextUtils.isActivityAvailable(this.activity)) {
                    FilterVideoActivity.showErrorDialog(this.activity, this.activity.getString(R.string.err_process_video), this.activity.getString(R.string.error));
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
                // Key 9 is MediaMetadataRetriever.METADATA_KEY_DURATION, in milliseconds.
                String extractMetadata = filterVideoActivity.metadataHelper.retriever.extractMetadata(9);
                if (!TextUtils.isEmpty(extractMetadata)) {
                    Long.valueOf(extractMetadata).longValue();
                }
                int i2;
                long parseLong = Long.parseLong(extractMetadata);
                FilterVideoActivity filterVideoActivity2 = this.activity;
                filterVideoActivity2.videoDuration = parseLong;
                // count is 600 up to 600000 ms and grows in proportion beyond that, so 900000 ms
                // gives 900.
                if (parseLong <= 600000L) {
                    i = 600;
                    i2 = 0;
                } else {
                    i = (int) (parseLong * 1.0f / 600000.0f * 600.0f);
                    i2 = 1;
                }
                if (i2 != 0) {
                    filterVideoActivity2 = this.activity;
                    // Longer videos cap the seek bar and maxDuration at 600000 ms, while the
                    // export thread still spans the full duration.
                    filterVideoActivity2.rangeSeekBar = new RangeSeekBar2(this.activity, 600000L);
                    this.activity.rangeSeekBar.setSelectedMinValue(0L);
                    this.activity.rangeSeekBar.setSelectedMaxValue(600000L);
                } else {
                    filterVideoActivity2 = this.activity;
                    filterVideoActivity2.rangeSeekBar = new RangeSeekBar2(this.activity, parseLong);
                    this.activity.rangeSeekBar.setSelectedMinValue(0L);
                    this.activity.rangeSeekBar.setSelectedMaxValue(parseLong);
                }
                // A cut must be at least 1000 ms.
                this.activity.rangeSeekBar.setMin_cut_time(1000L);
                this.activity.rangeSeekBar.setNotifyWhileDragging(true);
                filterVideoActivity2.outputDirectory = ProjectConfig.getVideoDirectory(this.activity);
                ScreenUtils2.dpToPx(62);
                // Export starts only when the output directory is non-empty.
                if (!(this.activity.outputDirectory == null || this.activity.outputDirectory.isEmpty())) {
                    String str3 = this.activity.inputVideoPath;
                    String str4 = this.activity.outputDirectory;
                    ExportThread exportThread = new ExportThread();
                    exportThread.videoPath = str3;
                    exportThread.startTime = 0L;
                    exportThread.endTime = parseLong;
                    exportThread.count = i;
                    ExportConfig exportConfig = new ExportConfig();
                    exportConfig.listener = this.activity.exportListener;
                    exportThread.config = exportConfig;
                    this.activity.exportThread = exportThread;
                    this.activity.exportThread.start();
                }
                if (i2 != 0) {
                    this.activity.maxDuration = 600000L;
                } else {
                    this.activity.maxDuration = parseLong;
                }
                // Timeline units per millisecond, so a width of 1200 over 600000 ms gives 0.002.
                this.activity.scale = this.activity.timelineWidth * 1.0f / this.activity.maxDuration;
                return;
            default:
                str = (String) obj;
                try {
                    FilterVideoActivity.handleResultPath(this.activity, str);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // Both actions track their subscription in compositeDisposable.
        switch (this.action) {
            case 0:
                this.activity.compositeDisposable.add(disposable);
                return;
            default:
                this.activity.compositeDisposable.add(disposable);
                return;
        }
    }
}
