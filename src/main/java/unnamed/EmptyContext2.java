/*
 * Implements the empty Kotlin coroutine context as a serializable singleton. It holds no elements,
 * so fold returns the initial value, get finds nothing, removing a key changes nothing, and adding
 * a context returns that context unchanged. Every method first passes its argument to
 * ArgChecks.checkNotNullParameter together with the parameter name.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import java.io.Serializable;

public final class EmptyContext2 implements CoroutineContext, Serializable {
    public static final EmptyContext2 INSTANCE = new EmptyContext2();
    private static final long serialVersionUID = 0;

    /**
     * Java serialization calls this after reading, so a deserialized copy is replaced by the
     * shared INSTANCE.
     */
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override  // kotlin.coroutines.CoroutineContext
    public <R> R fold(R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> coroutineBody) {
        ArgChecks.checkNotNullParameter(coroutineBody, "operation");
        return r;
    }

    @Override  // kotlin.coroutines.CoroutineContext
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> contextKey) {
        ArgChecks.checkNotNullParameter(contextKey, "key");
        return null;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override  // kotlin.coroutines.CoroutineContext
    public CoroutineContext minusKey(CoroutineContext.Key contextKey) {
        ArgChecks.checkNotNullParameter(contextKey, "key");
        return this;
    }

    @Override  // kotlin.coroutines.CoroutineContext
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        ArgChecks.checkNotNullParameter(coroutineContext, "context");
        return coroutineContext;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
