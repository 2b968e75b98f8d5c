package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Shared stateless instance that returns the element as CloseableBase2, or null for any other
 * type.
 */
public final class CastToCloseableFunction extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final CastToCloseableFunction INSTANCE = new CastToCloseableFunction();

    public CastToCloseableFunction() {
        super(1);
    }

    public final CloseableBase2 invoke(KeyedItem it) {
        return it instanceof CloseableBase2 ? (CloseableBase2) it : null;
    }

    @Override
    public Object invoke(Object obj) {
        // Untyped bridge; a non-KeyedItem argument throws ClassCastException.
        return invoke((KeyedItem) obj);
    }
}
