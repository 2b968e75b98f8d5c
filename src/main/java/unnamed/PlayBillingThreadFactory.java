/*
 * Wraps the default thread factory and names each thread it makes PlayBillingLibrary-N. N counts
 * up from 1, and the AtomicInteger gives concurrent calls distinct numbers.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class PlayBillingThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final AtomicInteger threadCounter = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable runnable) {
        AtomicInteger atomicInteger = this.threadCounter;
        Thread newThread = defaultFactory.newThread(runnable);
        newThread.setName("PlayBillingLibrary-" + atomicInteger.getAndIncrement());
        return newThread;
    }
}
