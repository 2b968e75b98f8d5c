package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

/**
 * Shared stateless instance that returns the element as ExecutorCoroutineDispatcher, or null for any other
 * type.
 */
public final class CastToCloseableFunction extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final CastToCloseableFunction INSTANCE = new CastToCloseableFunction();

    public CastToCloseableFunction() {
        super(1);
    }

    public final ExecutorCoroutineDispatcher invoke(CoroutineContext.Element it) {
        return it instanceof ExecutorCoroutineDispatcher ? (ExecutorCoroutineDispatcher) it : null;
    }

    @Override
    public Object invoke(Object obj) {
        // Untyped bridge; a non-CoroutineContext.Element argument throws ClassCastException.
        return invoke((CoroutineContext.Element) obj);
    }
}
