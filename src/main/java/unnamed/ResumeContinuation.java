/*
 * Continuation that stores the value it is resumed with, re-enters CoroutineOwner.execute with
 * itself and returns whatever execute returns.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class ResumeContinuation extends BaseContinuation {
    Object result;
    int label;
    Object spilledFirst;
    Object spilledSecond;
    final CoroutineOwner owner;

    public ResumeContinuation(CoroutineOwner owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps its lower bits before control goes back to execute.
        this.label |= 0x80000000;
        CoroutineOwner owner = this.owner;
        LinkedHashSet activeSet = CoroutineOwner.activeSet;
        return owner.execute(this);
    }
}
