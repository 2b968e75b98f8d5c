/*
 * A CoroutineContext that stores a Throwable next to a delegate context and forwards fold, get,
 * minusKey and plus unchanged to the delegate. Key lookups never see the error. plus and minusKey
 * return the delegate's result, so the new context carries neither this wrapper nor its error.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ThrowableCoroutineContext implements CoroutineContext {
    public final Throwable error;
    public final CoroutineContext delegate;

    public ThrowableCoroutineContext(CoroutineContext delegate, Throwable error) {
        this.error = error;
        this.delegate = delegate;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return delegate.fold(initial, operation);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return delegate.get(key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return delegate.minusKey(key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return delegate.plus(context);
    }
}
