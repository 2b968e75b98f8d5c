/*
 * Executes tasks either inline on the calling thread or by posting them to a Handler, depending on
 * which constructor built it.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Mode 0 runs tasks inline up to a per-thread nesting depth, and state must already hold a
 * ThreadLocal. Mode 1 posts them to the Handler given (WorkManager's main-thread executor).
 */
public final class BoundedExecutor implements Executor {
    public final int mode;
    /**
     * Holds a ThreadLocal<Integer> depth counter in mode 0, which the no-arg constructor leaves
     * null, and a Handler in mode 1.
     */
    public Object state;

    public BoundedExecutor() {
        this.mode = 0;
    }

    /**
     * Undoes one increment and removes the entry at 0, so idle threads keep no value.
     */
    public void decrementDepth() {
        ThreadLocal threadLocal = (ThreadLocal) this.state;
        Integer num = (Integer) threadLocal.get();
        int intValue = (num == null ? 0 : num.intValue()) - 1;
        if (intValue == 0) {
            threadLocal.remove();
        } else {
            threadLocal.set(Integer.valueOf(intValue));
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                ThreadLocal threadLocal = (ThreadLocal) this.state;
                Integer num = (Integer) threadLocal.get();
                // The first call on a thread runs at depth 1, and a task that calls execute again
                // runs at depth 2. The 16th nested call goes to the cached executor, and finally
                // restores the count on each path.
                int intValue = (num == null ? 0 : num.intValue()) + 1;
                threadLocal.set(Integer.valueOf(intValue));
                try {
                    if (intValue <= 15) {
                        runnable.run();
                        return;
                    } else {
                        ExecutorProvider.INSTANCE.cachedExecutor.execute(runnable);
                        return;
                    }
                } finally {
                    decrementDepth();
                }
            default:
                ((Handler) this.state).post(runnable);
                return;
        }
    }

    public BoundedExecutor(Handler fragmentHostVar) {
        this.mode = 1;
        this.state = fragmentHostVar;
    }
}
