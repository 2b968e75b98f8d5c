/*
 * Resumable state for a CoroutineOwner call. Resuming stores the result, sets label's top bit and
 * re-enters owner.run with this object, then returns what run returns.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class SuspendContinuation extends BaseContinuation {
    int label;
    final CoroutineOwner owner;
    Object result;

    Object saved0, saved1, saved2, saved3, saved4, saved5;

    public SuspendContinuation(CoroutineOwner owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        CoroutineOwner k = this.owner;
        LinkedHashSet pending = CoroutineOwner.pending;
        return k.run(this);
    }
}
