package unnamed;

public abstract class LimitedDispatcher2 extends CloseableBase2 {
    public final TaskScheduler executor;

    public LimitedDispatcher2(int corePoolSize, int maxPoolSize, String schedulerName, long idleWorkerKeepAlive) {
        this.executor = new TaskScheduler(corePoolSize, maxPoolSize, schedulerName, idleWorkerKeepAlive);
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        TaskScheduler scheduler = this.executor;
        // Every task is dispatched as non-blocking with the false flag. The coroutine context
        // argument is not read.
        scheduler.dispatchTask(runnable, TaskContexts.nonBlocking, false);
    }
}
