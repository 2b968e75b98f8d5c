/*
 * Stateless two-argument Kotlin function object that adds a coroutine context element to a context
 * through CoroutineContext.plus and returns the combined context. One shared INSTANCE is enough,
 * since it keeps no state.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ContextPlusFunction extends Lambda implements Function2 {
    public static final ContextPlusFunction INSTANCE;

    public final CoroutineContext invoke(final CoroutineContext coroutineContext, final CoroutineContext.Element keyedItem) {
        return coroutineContext.plus(keyedItem);
    }

    static {
        INSTANCE = new ContextPlusFunction();
    }

    public ContextPlusFunction() {
        // Arity 2 tells the Kotlin runtime how many parameters this lambda takes.
        super(2);
    }

    /**
     * Generic entry point. It throws ClassCastException unless the arguments are a CoroutineContext
     * and a CoroutineContext.Element.
     */
    @Override
    public Object invoke(final Object o, final Object o2) {
        return this.invoke((CoroutineContext)o, (CoroutineContext.Element)o2);
    }
}
