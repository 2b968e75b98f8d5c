/*
 * Coroutine context key pairing a base key with a safeCast function; given another ElementKey as
 * base, it stores that key's own base, so nested keys always point at one root key.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class ElementKey implements CoroutineContext.Key {

    public final Function1 safeCast;
    public final CoroutineContext.Key baseKey;

    public ElementKey(
            final CoroutineContext.Key baseKey,
            final Function1 safeCast) {
        ArgChecks.checkNotNullParameter(baseKey, "baseKey");
        ArgChecks.checkNotNullParameter(safeCast, "safeCast");
        this.safeCast = safeCast;
        this.baseKey = baseKey instanceof ElementKey ? ((ElementKey) baseKey).baseKey : baseKey;
    }
}
