/*
 * Coroutine dispatcher that runs at most parallelism of its own tasks at a time on a delegate
 * dispatcher. Tasks wait in a lock-free queue. runningWorkers counts active workers and is changed
 * through a field updater. lock guards each check-and-change of that count, so a worker gives up
 * its slot only after seeing the queue empty under the lock.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class LimitedDispatcher extends kotlinx.coroutines.CoroutineDispatcher {

    public static final  AtomicIntegerFieldUpdater runningWorkersUpdater;
    public final kotlinx.coroutines.CoroutineDispatcher delegate;
    /**
     * The updater binds to this field by name and needs it to stay a volatile int; renaming it
     * breaks class initialization.
     */
    private volatile int runningWorkers;
    public final ConcurrentLinkedQueue<Runnable> queue;
    public final int parallelism;

    public final Object lock;

    static {
        runningWorkersUpdater = AtomicIntegerFieldUpdater.newUpdater(LimitedDispatcher.class, "runningWorkers");
    }

    public LimitedDispatcher(kotlinx.coroutines.CoroutineDispatcher executorDispatcher, int i) {
        this.delegate = executorDispatcher;
        this.parallelism = i;
        // Touches the default delay when the delegate does not provide one itself
        if (((Object) executorDispatcher instanceof kotlinx.coroutines.Delay
                ? (kotlinx.coroutines.Delay) (Object) executorDispatcher : null) == null) {
            kotlinx.coroutines.Delay delayFlag = kotlinx.coroutines.DefaultExecutorKt.getDefaultDelay();
        }
        this.queue = new ConcurrentLinkedQueue<>();
        this.lock = new Object();
    }

    @Override
    public void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        TaskRunnable3 taskRunnable3;
        // The task is queued before the count check, so a worker that is finishing sees it in
        // drainQueue's locked re-check.
        this.queue.add(runnable);
        // Unlocked fast path; the locked check below decides. Example: with parallelism 2 and two
        // workers running, a third call finds 2 >= 2 and leaves its task for them.
        if (LimitedDispatcher.runningWorkersUpdater.get(this) >= this.parallelism) {
            return;
        }
        synchronized (this.lock) {
            if (LimitedDispatcher.runningWorkersUpdater.get(this) >= this.parallelism) {
                return;
            }
            LimitedDispatcher.runningWorkersUpdater.incrementAndGet(this);
        }
        Runnable runnableDrainQueue = drainQueue();
        // Null means another worker took the task; drainQueue has already given back the slot
        // claimed above.
        if (runnableDrainQueue == null) {
            return;
        }
        taskRunnable3 = new TaskRunnable3(17, this, runnableDrainQueue);
        this.delegate.dispatch(this, taskRunnable3);
    }

    public final Runnable drainQueue() {
        while (true) {
            Runnable runnable = queue.poll();
            if (runnable != null) {
                return runnable;
            }
            synchronized (this.lock) {
                LimitedDispatcher.runningWorkersUpdater.decrementAndGet(this);
                // Checked under the same lock dispatch uses to claim a slot, so a task added just
                // after the failed poll makes this worker re-claim its slot and loop.
                if (this.queue.size() == 0) {
                    return null;
                }
                LimitedDispatcher.runningWorkersUpdater.incrementAndGet(this);
            }
        }
    }
}
