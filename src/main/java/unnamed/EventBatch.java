package unnamed;

import androidx.work.impl.model.WorkSpec;

/**
 * Role of WorkManager's DelayedWorkTracker for its delayed-schedule runnable (TaskRunnable3 kind 9):
 * store is the greedy scheduler the work spec is handed to when its delay is over. The library's
 * field is package-private; GreedyWorkScheduler posts this kind.
 */
public abstract class EventBatch {
    public static int capacity;
    public Store store;

    /** The scheduler that takes the work specs. */
    public interface Store {
        void insert(WorkSpec... specs);
    }
}
