package unnamed;

/**
 * Role of Glide's executor thread factory for its worker runnable (TaskRunnable3 kind 12): whether
 * network access is forbidden on the thread, and where a task's throwable goes. Built nowhere.
 */
public abstract class StrictModeConfig {
    public boolean enabled;
    public ErrorHandler errorHandler;

    /** Takes a throwable of a task (Glide's UncaughtThrowableStrategy role). */
    public interface ErrorHandler {
        void report(Throwable throwable);
    }
}
