/*
 * Counts users of an event loop and runs its queued tasks one at a time through runNext. Callers
 * pair acquire and release with the same flag. Once release leaves the count at zero or below, and
 * a plain acquire has set shutdownRequested, release calls shutdown.
 */
package unnamed;

public abstract class AbstractEventLoop extends DispatcherBase {
    public static final int INITIAL_STATE = 0;
    /**
     * acquire(true) adds 4294967296 (2^32) and acquire(false) adds 1, so one long holds two
     * weighted counts; release subtracts the same weight.
     */
    public long activeCount;
    public TaskQueue queue;
    public boolean shutdownRequested;

    public abstract Thread getThread();

    public abstract long processNextEvent();

    public abstract void shutdown();

    public final void acquire(boolean z) {
        this.activeCount = (z ? 4294967296L : 1L) + this.activeCount;
        if (!z) {
            this.shutdownRequested = true;
        }
    }

    public final boolean runNext() {
        TaskQueue eventLoop2 = this.queue;
        if (eventLoop2 == null) {
            return false;
        }
        PendingTask pendingTask = (PendingTask) (eventLoop2.isEmpty() ? null : eventLoop2.removeFirst());
        if (pendingTask == null) {
            return false;
        }
        pendingTask.run();
        return true;
    }

    public final void release(boolean z) {
        this.activeCount -= z ? 4294967296L : 1;
        if (this.activeCount <= 0) {
            if (this.shutdownRequested) {
                shutdown();
            }
        }
    }
}
