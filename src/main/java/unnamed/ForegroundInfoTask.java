/*
 * Runs one of two steps that promote a worker to foreground execution, chosen by kind. Kind 0
 * links this task's future to the worker's own foreground-info future. Any other kind runs after
 * that future completes: it reads the foreground info, marks the worker as running in the
 * foreground, hands an UpdateRunnable to the updater's executor and chains the owner's result
 * future to that update's future. Every failure on the second path, including missing foreground
 * info, completes the owner's result future exceptionally.
 */
package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;

import java.util.UUID;

public final class ForegroundInfoTask implements Runnable {
    public final int kind;
    public final ForegroundWorkRunner owner;
    public final ListenableFuture2 future;

    public ForegroundInfoTask(ForegroundWorkRunner owner, ListenableFuture2 future, int i) {
        this.kind = i;
        this.owner = owner;
        this.future = future;
    }

    @Override
    public final void run() {
        ListenableFuture2 future = this.future;
        ForegroundWorkRunner owner = this.owner;
        // Kind 0 only forwards the worker's future and must run before the other kind, whose get()
        // reads the value it produces.
        switch (kind) {
            case 0:
                future.setFuture(owner.worker.getForegroundInfoAsync());
                return;
            default:
                ForegroundData foreground;
                try {
                    // A null result means the worker was flagged important without supplying
                    // foreground info, which is rejected as an error.
                    foreground = (ForegroundData) future.get();
                    if (foreground == null) {
                        throw new IllegalStateException(String.format("Worker was marked important (%s) but did not provide ForegroundInfo", new Object[]{owner.workSpec.workerClassName}));
                    }
                    WorkLogger.getInstance().debug();
                    ListenableWorker worker = owner.worker;
                    worker.setRunInForeground(true);
                    ListenableFuture2 result = owner.resultFuture;
                    UpdaterFactory updater = owner.updater;
                    Context context = owner.context;
                    UUID id = worker.getId();
                    ForegroundWorkUpdater update = (ForegroundWorkUpdater) updater;
                    update.getClass();
                    // The owner's result completes when this outer future does, once the update
                    // runnable has finished on the updater's executor.
                    ListenableFuture2 outer = new ListenableFuture2();
                    UpdateRunnable rawUpdate = new UpdateRunnable(update, outer, id, foreground, context);
                    ((FragmentHost) update.workSpec).executeTask(rawUpdate);
                    result.setFuture(outer);
                } catch (Throwable th) {
                    owner.resultFuture.setException(th);
                }
        }
    }
}
