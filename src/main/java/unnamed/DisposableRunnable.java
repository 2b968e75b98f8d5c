/*
 * Runs a wrapped action once and then disposes its scheduler, recording which thread is running it
 * so dispose can tell a call from inside the run from an outside one.
 */
package unnamed;

public final class DisposableRunnable implements Disposable, Runnable {
    public final Runnable action;
    public final AbstractScheduler delegate;
    public Thread runningThread;

    public DisposableRunnable(TaskRunnable3 action, AbstractScheduler delegate) {
        this.action = action;
        this.delegate = delegate;
    }

    @Override
    public final void dispose() {
        // When disposed from its own running thread, an executor-backed scheduler only shuts down its executor once.
        if (this.runningThread == Thread.currentThread()) {
            AbstractScheduler scheduler = this.delegate;
            if (scheduler instanceof ExecutorScheduler) {
                ExecutorScheduler executorScheduler = (ExecutorScheduler) scheduler;
                if (!executorScheduler.disposed) {
                    executorScheduler.disposed = true;
                    executorScheduler.executor.shutdown();
                }
                return;
            }
        }
        // Outside callers, and delegates that are not an ExecutorScheduler, go through the
        // delegate's own dispose.
        this.delegate.dispose();

    }

    @Override
    public final void run() {
        // Set before the action so the dispose in finally, which runs on this same thread, takes
        // the executor shutdown path; it is cleared afterwards, so a later dispose from another
        // thread goes to the delegate.
        this.runningThread = Thread.currentThread();

        try {
            this.action.run();
        } finally {
            this.dispose();
            this.runningThread = null;
        }

    }
}
