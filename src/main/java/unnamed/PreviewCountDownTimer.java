package unnamed;

import android.os.CountDownTimer;

import com.ui.videoeditor.activity.VideoEditorNewTransitionActivity;

/**
 * The new editor's settle timer: after the preview was rebuilt it waits millisInFuture ms (the
 * wait dialog shows meanwhile), then hides the dialog and allows seeking again
 * (finishCountdown, refreshAfterCountdown). It can be paused with the activity: onPause stores
 * the time left and cancels, resume() starts again from there.
 */
public final class PreviewCountDownTimer {
    public final VideoEditorNewTransitionActivity activity;
    public long millisInFuture;
    public final long countDownInterval;
    public long millisLeft;
    public long remainingTime;
    /** Start again from the time left when resetExportPosition finds time left. */
    public boolean restartPending;
    private CountDownTimer timer;
    private boolean finished;

    public PreviewCountDownTimer(VideoEditorNewTransitionActivity activity, long millisInFuture, long countDownInterval, boolean restartPending) {
        this.activity = activity;
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        this.millisLeft = millisInFuture;
        this.remainingTime = millisInFuture;
        this.restartPending = restartPending;
    }

    public synchronized void start() {
        cancel();
        finished = false;
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long untilFinished) {
                millisLeft = untilFinished;
            }

            @Override
            public void onFinish() {
                millisLeft = 0L;
                finished = true;
                activity.finishCountdown();
                activity.refreshAfterCountdown();
            }
        };
        timer.start();
    }

    public synchronized void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /** Continues from the time stored in remainingTime (onPause), if any is left. */
    public synchronized void resume() {
        if (!finished && remainingTime > 0 && timer == null) {
            millisInFuture = remainingTime;
            start();
        }
    }

    public boolean isFinished() {
        return finished;
    }

    public long getRemainingTime() {
        return finished ? 0L : millisLeft;
    }
}
