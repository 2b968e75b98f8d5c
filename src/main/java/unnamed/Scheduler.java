package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Scheduler role (rx Scheduler) of HandlerScheduler2: hands out workers and schedules a task directly.
 */
public abstract class Scheduler {
    public abstract AbstractScheduler createWorker();

    public abstract Disposable schedule(TaskRunnable3 taskRunnable, TimeUnit timeUnit);
}
