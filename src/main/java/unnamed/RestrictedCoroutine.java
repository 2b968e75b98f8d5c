package unnamed;

public abstract class RestrictedCoroutine extends BaseContinuation {
    public RestrictedCoroutine(Continuation3 continuation3) {
        super(continuation3);
        // A null continuation is accepted; any context other than the empty one is rejected here.
        if (continuation3 != null && continuation3.getContext() != EmptyContext2.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyContext2.INSTANCE;
    }
}
