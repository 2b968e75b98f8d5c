/*
 * Continuation frame for CoroutineOwner.process, where L$0 to L$2 keep values across suspension.
 * invokeSuspend stores the result, sets the sign bit of label and re-enters process with this
 * frame.
 */
package unnamed;

public final class SuspendStateMachine extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final CoroutineOwner this$0;

    public SuspendStateMachine(CoroutineOwner coroutineOwner, Continuation continuation) {
        super(continuation);
        this.this$0 = coroutineOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(this, null, null);
    }
}
