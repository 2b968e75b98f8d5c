package unnamed;

import java.util.concurrent.Executor;

/**
 * Queued on a ResultTask that has not completed yet: when it completes, the continuation is run on
 * the executor; a refusing executor becomes the follow-up source's error.
 */
public final class ContinuationDispatch implements Continuation4 {
    public final Navigator source;
    public final Continuation4 continuation;
    public final Executor executor;
    public final int kind;

    public ContinuationDispatch(Navigator source, Continuation4 continuation, Executor executor, int kind) {
        this.source = source;
        this.continuation = continuation;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public Object then(ResultTask task) {
        try {
            executor.execute(new ContinuationRunner(source, continuation, task, 0));
        } catch (Exception e) {
            source.setException(new ErrorResult(e));
        }
        return null;
    }
}
