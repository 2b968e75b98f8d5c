/*
 * Resumption frame for SourceFlow.collect. invokeSuspend stores the value it is resumed with in
 * result, sets the sign bit of label, and calls collect again with null and this object.
 */
package unnamed;

public final class CollectSuspendContinuation extends BaseContinuation {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    int label;
    Object result;
    final SourceFlow this$0;

    public CollectSuspendContinuation(SourceFlow owner, Continuation3 continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}
