package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Runs a continuation on a completed task and completes the follow-up source with its result; a
 * CancellationException cancels it and any other exception becomes its error.
 */
public final class ContinuationRunner implements Runnable {
    public final Navigator source;
    public final Continuation4 continuation;
    public final ResultTask task;
    public final int kind;

    public ContinuationRunner(Navigator source, Continuation4 continuation, ResultTask task, int kind) {
        this.source = source;
        this.continuation = continuation;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            source.setResult(continuation.then(task));
        } catch (CancellationException e) {
            source.checkCancellable();
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
