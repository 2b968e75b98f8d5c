/*
 * Records the value it is resumed with in result, sets label's top bit by OR-ing in
 * Integer.MIN_VALUE, then re-enters owner.execute with itself and a null second argument,
 * returning whatever that call returns.
 */
package unnamed;

public final class SuspendStateMachine2 extends BaseContinuation {
    final CoroutineOwner owner;
    int label;
    Object result;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;

    public SuspendStateMachine2(CoroutineOwner abstractCoroutineOwner, Continuation3 continuation) {
        super(continuation);
        this.owner = abstractCoroutineOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this, null);
    }
}
