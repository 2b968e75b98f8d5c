package unnamed;

/**
 * Every operation is forwarded to delegate unchanged. error is only carried along and is never
 * consulted by these methods.
 */
public final class ThrowableCoroutineContext implements ch {
    public final Throwable error;
    public final ch delegate;

    public ThrowableCoroutineContext(ch delegate, Throwable error) {
        this.error = error;
        this.delegate = delegate;
    }

    @Override
    public final Object fold(Object initial, CoroutineBody operation) {
        return delegate.fold(initial, operation);
    }

    @Override
    public final KeyedItem get(ContextKey key) {
        return delegate.get(key);
    }

    @Override
    public final ch minusKey(ContextKey key) {
        return delegate.minusKey(key);
    }

    @Override
    public final ch plus(ch context) {
        return delegate.plus(context);
    }
}
