package unnamed;

/**
 * Context element identified by the key that getKey returns.
 */
public interface KeyedItem extends CoroutineContext {
   ContextKey getKey();
}
