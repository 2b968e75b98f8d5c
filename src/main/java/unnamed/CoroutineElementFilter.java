/*
 * Singleton one-argument function that narrows a coroutine context element to a
 * CoroutineDispatcher and yields null for any other element. The untyped invoke casts its argument
 * to an element and hands it to the typed overload.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineElementFilter extends Lambda implements Function1
{
    public static final CoroutineElementFilter INSTANCE;
    
    static {
        INSTANCE = new CoroutineElementFilter();
    }
    
    public CoroutineElementFilter() {
        // Arity 1 tells the Kotlin Lambda base how many arguments invoke takes.
        super(1);
    }
    
    /**
     * Returns the element as a CoroutineDispatcher, or null for any other element type.
     */
    public final CoroutineDispatcher invoke(final CoroutineContext.Element element) {
        return (element instanceof CoroutineDispatcher) ? ((CoroutineDispatcher)element) : null;
    }
    
    @Override
    public Object invoke(final Object o) {
        // A non-element argument fails here with ClassCastException.
        return invoke((CoroutineContext.Element)o);
    }
}
