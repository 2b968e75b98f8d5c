/*
 * Runs tasks on a single-thread scheduled executor built from the given thread factory,
 * registering the pool while ExecutorPool tracking is on. schedule returns the shared empty
 * disposable once dispose has set the flag. Otherwise scheduleActual wraps the runnable,
 * optionally registers it with a cancel handler, and submits it for immediate execution. dispose
 * acts only on its first call and stops the pool with shutdownNow.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ExecutorScheduler extends AbstractScheduler {
    public final ScheduledExecutorService executor;

    /**
     * Volatile so that a dispose on one thread is seen by schedule calls made on other threads.
     */
    public volatile boolean disposed;

    public ExecutorScheduler(ThreadFactory threadFactory) {
        boolean trackingEnabled = ExecutorPool.trackingEnabled;
        // A pool of one core thread, so tasks submitted here run one at a time in submission
        // order.
        ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(1, threadFactory);
        // Registers the pool while tracking is enabled
        if (ExecutorPool.trackingEnabled && newScheduledThreadPool instanceof ScheduledThreadPoolExecutor) {
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor) newScheduledThreadPool;
            ExecutorPool.executors.put(scheduledThreadPoolExecutor, newScheduledThreadPool);
        }
        this.executor = newScheduledThreadPool;
    }

    @Override
    public final void dispose() {
        if (!this.disposed) {
            this.disposed = true;
            this.executor.shutdownNow();
        }
    }

    @Override
    public final Disposable schedule(Runnable runnable, TimeUnit timeUnit) {
        if (this.disposed) {
            return EmptyDisposable.INSTANCE;
        }
        return scheduleActual(runnable, timeUnit, null);
    }

    @Override
    public final void scheduleNanos(Runnable runnable) {
        schedule(runnable, null);
    }

    public final ScheduledRunnable scheduleActual(Runnable runnable, TimeUnit timeUnit, TaskCancelHandler taskCancelHandler) {
        ArgChecks.requireNonNull(runnable, "run is null");
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(runnable, taskCancelHandler);
        // With a handler present, the task is submitted only if the handler accepts it; on refusal
        // the unsubmitted wrapper is still returned.
        if (taskCancelHandler == null || taskCancelHandler.add(scheduledRunnable)) {
            ExecutorService executorService = this.executor;
            try {
                // The wrapper is submitted as a Callable, and the returned future is stored on it.
                scheduledRunnable.setFuture(executorService.submit((Callable) scheduledRunnable));
            } catch (RejectedExecutionException e) {
                if (taskCancelHandler != null) {
                    taskCancelHandler.remove(scheduledRunnable);
                }
                ActivityUtils.reportUncaught(e);
            }
        }
        return scheduledRunnable;
    }
}
