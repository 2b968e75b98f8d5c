/*
 * Coroutine dispatcher whose every task goes to its own CoroutineScheduler. The pool size, name
 * and idle keep-alive are fixed at construction.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.scheduling.CoroutineScheduler;
import kotlinx.coroutines.scheduling.TasksKt;

public abstract class LimitedDispatcher2 extends ExecutorCoroutineDispatcher {
    public final CoroutineScheduler executor;

    public LimitedDispatcher2(int corePoolSize, int maxPoolSize, String schedulerName, long idleWorkerKeepAlive) {
        // The scheduler takes the keep-alive before the name, the reverse of this constructor's
        // order.
        this.executor = new CoroutineScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAlive, schedulerName);
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        CoroutineScheduler scheduler = this.executor;
        // Every task is submitted as non-blocking work with tail dispatch off, whatever the
        // coroutine context holds.
        scheduler.dispatch(runnable, TasksKt.NonBlockingContext, false);
    }
}
