/*
 * Process-wide holder, built once as INSTANCE at class load, of a general task executor, a
 * single-thread scheduled executor and a BoundedExecutor whose state is a fresh ThreadLocal. The
 * general executor depends on the runtime: a cached thread pool off Android, or a
 * ThreadPoolExecutor sized from AppConfigs on Android.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorProvider {
    public final ExecutorService cachedExecutor;
    public final BoundedExecutor localStore;
    public final ScheduledExecutorService scheduledExecutor;
    public static final ExecutorProvider INSTANCE = new ExecutorProvider();

    public ExecutorProvider() {
        String runtime = System.getProperty("java.runtime.name");
        // Detection rests only on java.runtime.name, and a missing property counts as not Android.
        boolean isAndroid = runtime != null && runtime.toLowerCase(Locale.US).contains("android");
        ExecutorService exec;
        if (!isAndroid) {
            exec = Executors.newCachedThreadPool();
        } else {
            AppConfigs configs = AppConfigs.INSTANCE;
            TimeUnit units = TimeUnit.SECONDS;
            LinkedBlockingQueue queue = new LinkedBlockingQueue();
            int core = AppConfigs.CORE_POOL_SIZE;
            int max = AppConfigs.MAX_POOL_SIZE;
            ThreadPoolExecutor tpe = new ThreadPoolExecutor(core, max, 1L, units, queue);
            // With the one-second keep-alive, idle core threads also exit, so the pool can shrink
            // to zero threads.
            tpe.allowCoreThreadTimeOut(true);
            exec = tpe;
        }
        this.cachedExecutor = exec;
        this.scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        BoundedExecutor be = new BoundedExecutor();
        ThreadLocal tl = new ThreadLocal();
        be.state = tl;
        this.localStore = be;
    }
}
