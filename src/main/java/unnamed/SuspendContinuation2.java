/*
 * Continuation for AsyncOperation.execute: on resumption it records the result, sets the label's
 * high bit and calls execute again with itself as the continuation.
 */
package unnamed;

public final class SuspendContinuation2 extends BaseContinuation {
    Object savedArg;
    int label;
    Object result;
    final AsyncOperation outer;

    public SuspendContinuation2(AsyncOperation operation, Continuation3 continuation3) {
        super(continuation3);
        this.outer = operation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.execute(null, this);
    }
}
