package unnamed;

public final class ClipContextCombiner extends LambdaBase implements CoroutineBody {
    /**
     * Shared instance; it keeps no state between calls.
     */
    public static final ClipContextCombiner INSTANCE = new ClipContextCombiner();

    public ClipContextCombiner() {
        super(2);
    }

    @Override // unnamed.CoroutineBody
    public Object invoke(Object obj, Object obj2) {
        return invoke((ClipContext) obj, (KeyedItem) obj2);
    }

    /**
     * Keeps the first context found. A non-null accumulator always wins. Otherwise the element is
     * used only when it is a ClipContext.
     */
    public final ClipContext invoke(ClipContext clipContext, KeyedItem element) {
        if (clipContext != null) {
            return clipContext;
        }
        return element instanceof ClipContext ? (ClipContext) element : null;
    }
}
