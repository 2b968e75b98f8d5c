/*
 * Base for schedulers that are also Disposable; scheduleNanos forwards to the abstract schedule
 * with nanosecond units.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class AbstractScheduler implements Disposable {
    public void scheduleNanos(Runnable runnable) {
        schedule(runnable, TimeUnit.NANOSECONDS);
    }

    public abstract Disposable schedule(Runnable runnable, TimeUnit unit);
}
