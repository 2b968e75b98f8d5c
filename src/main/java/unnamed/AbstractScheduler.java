package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class AbstractScheduler implements Gl {
    /**
     * Delegates with NANOSECONDS as the unit. No delay value is passed.
     */
    public void scheduleNanos(Runnable runnable) {
        schedule(runnable, TimeUnit.NANOSECONDS);
    }

    public abstract Gl schedule(Runnable runnable, TimeUnit unit);
}
