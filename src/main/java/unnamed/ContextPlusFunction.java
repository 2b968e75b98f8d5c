package unnamed;

/**
 * Stateless two-argument function, shared through INSTANCE, that returns the context plus
 * keyedItem.
 */
public final class ContextPlusFunction extends FunctionBase implements CoroutineBody {
    public static final ContextPlusFunction INSTANCE;

    public final ch invoke(final ch coroutineContext, final KeyedItem keyedItem) {
        return coroutineContext.plus(keyedItem);
    }

    static {
        INSTANCE = new ContextPlusFunction();
    }

    public ContextPlusFunction() {
        // Arity 2 matches the two invoke parameters.
        super(2);
    }

    /**
     * Generic entry point. It throws ClassCastException unless the arguments are a ch and a
     * KeyedItem.
     */
    @Override
    public Object invoke(final Object o, final Object o2) {
        return this.invoke((ch)o, (KeyedItem)o2);
    }
}
