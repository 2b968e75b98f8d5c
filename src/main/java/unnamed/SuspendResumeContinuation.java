/*
 * Holds the resume state of one suspended call on a CoroutineOwner and hands resumption back to
 * that owner's continueWith method.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class SuspendResumeContinuation extends BaseContinuation {

    final CoroutineOwner this$0;
    Object L$0;
    Object result;
    int label;

    public SuspendResumeContinuation(CoroutineOwner coroutinePolicy, Continuation continuation) {
        super(continuation);
        this.this$0 = coroutinePolicy;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, leaving its lower bits unchanged, before the owner resumes
        // with this object.
        this.label |= Integer.MIN_VALUE;
        CoroutineOwner coroutinePolicy = this$0;
        LinkedHashSet coroutineSet = CoroutineOwner.pending;
        return coroutinePolicy.continueWith(this);
    }
}
