/*
 * Singleton coroutine context element that is its own key: fold applies the operation once to
 * itself, get and minusKey defer to ScreenUtils2, and plus returns itself for
 * EmptyContext2.INSTANCE and otherwise folds the other context onto itself with
 * ContextPlusOperation.
 */
package unnamed;

/**
 * Context element that serves as its own key.
 */
public final class EmptyContext implements KeyedItem, ContextKey {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public CoroutineContext plus(final CoroutineContext context) {
        ArgChecks.checkNotNullParameter(context, "context");
        return context == EmptyContext2.INSTANCE ? this : (CoroutineContext) context.fold(
                this, ContextPlusOperation.INSTANCE
        );
    }

    @Override
    public Object fold(final Object initial, final CoroutineBody operation) {
        ArgChecks.checkNotNullParameter(operation, "operation");
        return operation.invoke(initial, this);
    }

    @Override
    public KeyedItem get(final ContextKey key) {
        return ScreenUtils2.getElement(this, key);
    }

    @Override
    public ContextKey getKey() {
        return this;
    }

    @Override
    public CoroutineContext minusKey(final ContextKey key) {
        return ScreenUtils2.minusKeyElement(this, key);
    }
}
