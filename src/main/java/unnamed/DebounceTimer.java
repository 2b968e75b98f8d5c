package unnamed;

import android.os.SystemClock;

/**
 * Lets an action through at most once per interval (the target of ClickDispatcher()).
 */
public final class DebounceTimer {
    public final long intervalMs;
    public long lastTime;

    public DebounceTimer(long intervalMs) {
        this.intervalMs = intervalMs;
    }

    /** True when the interval has passed since the last accepted call; that call is then recorded. */
    public boolean tryAcquire() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastTime < intervalMs) {
            return false;
        }
        lastTime = now;
        return true;
    }
}
