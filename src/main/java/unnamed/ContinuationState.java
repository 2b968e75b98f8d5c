/*
 * Holds the saved locals, the resume label and the result for a suspended
 * CoroutineOwner.runSuspend call, and re-enters that call with itself when resumed.
 */
package unnamed;

public final class ContinuationState extends BaseContinuation {
    Object L$0;
    Object L$1;
    Object L$2;
    final CoroutineOwner this$0;
    int label;
    Object result;

    public ContinuationState(CoroutineOwner coroutineOwner, Continuation3 continuation) {
        super(continuation);
        this.this$0 = coroutineOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CoroutineOwner.runSuspend(this.this$0, null, this);
    }
}
