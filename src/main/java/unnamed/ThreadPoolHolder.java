package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The trimmer's background executor: a shared scheduled pool and the list of its pending tasks,
 * which VideoTrimmerView.release() cancels. Nothing in the app queues a task on it, so the list
 * stays empty.
 */
public final class ThreadPoolHolder {
    public static final ScheduledExecutorService executor =
            Executors.newScheduledThreadPool(2 * Runtime.getRuntime().availableProcessors());
    public static final ArrayList tasks = new ArrayList();

    private ThreadPoolHolder() {
    }
}
