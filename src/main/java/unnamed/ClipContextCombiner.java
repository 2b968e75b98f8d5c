package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.ThreadContextElement;

public final class ClipContextCombiner extends Lambda implements Function2 {
    /**
     * Shared instance; it keeps no state between calls.
     */
    public static final ClipContextCombiner INSTANCE = new ClipContextCombiner();

    public ClipContextCombiner() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((ThreadContextElement) obj, (CoroutineContext.Element) obj2);
    }

    /**
     * Keeps the first context found. A non-null accumulator always wins. Otherwise the element is
     * used only when it is a ThreadContextElement.
     */
    public final ThreadContextElement invoke(ThreadContextElement clipContext, CoroutineContext.Element element) {
        if (clipContext != null) {
            return clipContext;
        }
        return element instanceof ThreadContextElement ? (ThreadContextElement) element : null;
    }
}
