/*
 * Single-completion task holding a result, an error or a cancelled flag, all guarded by one lock,
 * with continuations queued until completion. The first of trySetResult, trySetCancelled or
 * forError to run wins: it marks the task completed, wakes threads waiting on the lock, runs the
 * queued continuations in order and then drops the list. addContinuation queues a
 * ContinuationDispatch while the task is incomplete, or runs a ContinuationRunner on UI_EXECUTOR
 * at once when it is done. Shared completed instances for null, true and false are built in the
 * static block.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ResultTask {
    /**
     * The monitor for every state field and the object whose waiters are woken on completion.
     */
    public final Object lock = new Object();
    public boolean completed;
    public boolean cancelled;
    public Object result;
    public Exception error;
    /**
     * Nulled once continuations have run, so it may only be appended to while completed is false.
     */
    public ArrayList continuations = new ArrayList<>();

    public static final ExecutorService BACKGROUND_EXECUTOR;
    public static final BoundedExecutor UI_EXECUTOR;
    public static final ResultTask COMPLETED_NULL;

    public static final ResultTask COMPLETED_TRUE;

    public static final ResultTask COMPLETED_FALSE;

    public final Exception getError() {
        synchronized (lock)
        {
            return error;
        }
    }

    public final Object getResult() {
        synchronized (lock) {
            return result;
        }
    }

    public final boolean isCancelled() {
        synchronized (lock) {
            return cancelled;
        }
    }

    public final boolean isFaulted() {
        synchronized (lock) {
            // Monitors are reentrant, so getError can lock again inside this block.
            return getError() != null;
        }
    }

    public final void runContinuations() {
        synchronized (lock) {
            // Continuations run in order while holding the lock; one that throws stops the rest,
            // with a checked exception wrapped in RuntimeException, and the list is then left in
            // place.
            for (Continuation4 continuation : (ArrayList<Continuation4>) continuations) {
                try {
                    continuation.then(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            continuations = null;
        }
    }

    public final void addContinuation(Continuation4 continuation) {
        BoundedExecutor executor = UI_EXECUTOR;
        Navigator tcs = new Navigator();
        boolean completed;
        // Checking completed and queueing under one lock ensures a concurrent completion either
        // runs this dispatch or is seen here as done.
        synchronized(lock) {
            synchronized(lock) {
                completed = this.completed;
            }

            if (!completed) {
                this.continuations.add(new ContinuationDispatch(tcs, continuation, executor, 0));
            }
        }

        if (completed) {
            try {
                // If the executor rejects the runner, the failure is recorded on tcs as an
                // ErrorResult.
                executor.execute(new ContinuationRunner(tcs, continuation, this, 0));
            } catch (Exception e) {
                tcs.setException(new ErrorResult(e));
            }

        }
    }

    public final boolean trySetResult(Object result) {
        synchronized (lock) {
            if (completed)
            {
                return false;
            }
            completed = true;
            this.result = result;
            lock.notifyAll();
            runContinuations();
            return true;
        }
    }

    public final boolean trySetCancelled() {
        synchronized (lock) {
            if (completed)
            {
                return false;
            }
            completed = true;
            cancelled = true;
            lock.notifyAll();
            runContinuations();
            return true;
        }
    }

    public ResultTask() {
    }

    public ResultTask(Boolean result) {
        // Completes immediately, so the task is born done with this result.
        trySetResult(result);
    }

    // Creates an already cancelled task.
    public ResultTask(int marker) {
        // The argument is ignored; it only selects this already-cancelled constructor.
        trySetCancelled();
    }

    public static ResultTask forError(Exception e) {
        ResultTask tcs = new ResultTask();
        synchronized (tcs.lock) {
            if (!tcs.completed) {
                tcs.completed = true;
                tcs.error = e;
                tcs.lock.notifyAll();
                tcs.runContinuations();
                return tcs;
            }
        }
        throw new IllegalStateException("Cannot set the error on a completed task.");
    }

    public static ResultTask forResult(Object result) {
        // null and Boolean results reuse the preallocated instances; any other value gets a fresh
        // completed task.
        if (result == null) {
            return ResultTask.COMPLETED_NULL;
        }
        if (result instanceof Boolean) {
            return (Boolean) result ? COMPLETED_TRUE : COMPLETED_FALSE;
        }
        ResultTask task = new ResultTask();
        if (!task.trySetResult(result)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
        return task;
    }

    public static ResultTask callOn(final Callable call, Executor executor) {
        final Navigator tcs = new Navigator();
        try {
            // call runs on the given executor through ActionRunnable; a rejected execute stores
            // the exception, and the returned task is tcs.target.
            executor.execute(new ActionRunnable(tcs, 6, call, false));
        } catch (Exception e) {
            tcs.setException(new ErrorResult(e));
        }
        return (ResultTask) tcs.target;
    }

    static {
        ExecutorProvider provider = ExecutorProvider.INSTANCE;
        BACKGROUND_EXECUTOR = provider.cachedExecutor;
        UI_EXECUTOR = provider.localStore;
        DispatchExecutor executor = AppConfigs.INSTANCE.dispatcher;

        COMPLETED_NULL = new ResultTask(null);
        COMPLETED_TRUE = new ResultTask(Boolean.TRUE);
        COMPLETED_FALSE = new ResultTask(Boolean.FALSE);
        new ResultTask(0);
    }
}
