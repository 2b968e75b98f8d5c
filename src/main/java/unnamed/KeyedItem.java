/*
 * A CoroutineContext element that exposes its CoroutineContext.Key through getKey.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface KeyedItem extends CoroutineContext {
   CoroutineContext.Key<?> getKey();
}
