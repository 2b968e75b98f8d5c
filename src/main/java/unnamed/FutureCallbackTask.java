package unnamed;

import androidx.work.ListenableWorker;

/**
 * The worker run that ActionRunnable kind 12 finishes (WorkManager's WorkerWrapper role): the
 * worker's spec (its class name), the result it returned, and finish() once the future is done.
 * Built nowhere in this program (the served WorkManager runs its own WorkerWrapper).
 */
public abstract class FutureCallbackTask {
    public Spec spec;
    public ListenableWorker.Result result;

    public abstract void finish();

    public static final class Spec {
        public String name;
    }
}
