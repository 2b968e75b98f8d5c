package unnamed;

public final class ElementKey implements ContextKey {

    public final FunctionInvoke safeCast;
    public final ContextKey baseKey;

    public ElementKey(
            final ContextKey baseKey,
            final FunctionInvoke safeCast) {
        ArgChecks.checkNotNullParameter(baseKey, "baseKey");
        ArgChecks.checkNotNullParameter(safeCast, "safeCast");
        this.safeCast = safeCast;
        // One level of wrapping is removed, so the stored key is the innermost key when baseKey
        // was built here.
        this.baseKey = baseKey instanceof ElementKey ? ((ElementKey) baseKey).baseKey : baseKey;
    }
}
