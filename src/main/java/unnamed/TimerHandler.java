package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * Main-thread handler that drives a CountdownTimer: message 1 checks the time left until the
 * timer's startTime, finishes the timer when it is up and otherwise checks again after the
 * interval (or the time left, if shorter). kind only records which owner made it.
 */
public final class TimerHandler extends Handler {
    public final CountdownTimer timer;
    public final int kind;

    public TimerHandler(CountdownTimer timer, int kind) {
        super(Looper.getMainLooper());
        this.timer = timer;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1) {
            return;
        }
        synchronized (timer) {
            long left = timer.startTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                if (timer.mode == 0) {
                    timer.onFinish();
                }
                return;
            }
            sendMessageDelayed(obtainMessage(1), Math.min(left, timer.intervalDelay));
        }
    }
}
