package unnamed;

/**
 * The Android executors of the task library (bolts AndroidExecutors): the background pool sizes
 * that ExecutorProvider uses on Android (CPU count + 1 core threads, 2 x CPU count + 1 at most)
 * and the executor that posts to the main thread.
 */
public final class AppConfigs {
    public static final AppConfigs INSTANCE = new AppConfigs();
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    public static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    public static final int MAX_POOL_SIZE = (CPU_COUNT * 2) + 1;

    /** Runs each command on the main looper. */
    public final DispatchExecutor dispatcher = new DispatchExecutor(1);
}
