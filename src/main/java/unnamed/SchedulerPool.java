/*
 * A scheduled thread pool whose constructor passes the core pool size and rejection handler
 * straight to ScheduledThreadPoolExecutor.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class SchedulerPool extends ScheduledThreadPoolExecutor {
    public static final int defaultFlag = 0;

    public SchedulerPool(int i, RejectedExecutionHandler rejectedExecutionHandler) {
        super(i, rejectedExecutionHandler);
    }
}
