package unnamed;

import android.os.CountDownTimer;

import com.ui.videotrim.widget.VideoTrimmerView;

/**
 * Runs while the trimmer plays the selected range: every tick moves the play bar to the current
 * position (rangeEnd minus the time left) and keeps it in playbackStart, so a pause resumes from
 * there. At the end the bar rests on rangeEnd and the next play restarts the range.
 */
public final class ProgressCountDownTimer extends CountDownTimer {
    public final VideoTrimmerView view;

    public ProgressCountDownTimer(VideoTrimmerView view, long durationMs) {
        super(durationMs, 100L);
        this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long position = view.rangeEnd - millisUntilFinished;
        view.playbackStart = position;
        view.playSeekBar.setProgress((int) position);
    }

    @Override
    public void onFinish() {
        view.playSeekBar.setProgress((int) view.rangeEnd);
        view.atRangeStart = true;
    }
}
