/*
 * Thread factory with two modes chosen by the constructor: one names threads with a running
 * counter, the other gives every thread the same given name and applies the given daemon flag.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Creates either numbered work threads or threads with a fixed name and daemon flag.
 */
public final class WorkerThreadFactory implements ThreadFactory {
    public final boolean daemon;
    public final Serializable namePrefixOrCounter;
    public final int kind;

    public WorkerThreadFactory(final boolean daemon) {
        this.kind = 0;
        this.daemon = daemon;
        this.namePrefixOrCounter = new AtomicInteger(0);
    }

    public WorkerThreadFactory(final String namePrefix, final boolean daemon) {
        this.kind = 1;
        this.namePrefixOrCounter = namePrefix;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        switch (this.kind) {
            case 0:
                // Counting starts at 1 through incrementAndGet, and the flag only picks the
                // prefix: true yields WM.task-1, WM.task-2, and the thread keeps the daemon status
                // it inherits from its creator.
                return new Thread(
                        runnable,
                        StringUtils.newBuilderWith(this.daemon ? "WM.task-" : "androidx.work-")
                                .append(((AtomicInteger) this.namePrefixOrCounter).incrementAndGet())
                                .toString());
            default:
                final Thread t = new Thread(runnable, (String) this.namePrefixOrCounter);
                t.setDaemon(this.daemon);
                return t;
        }
    }
}
