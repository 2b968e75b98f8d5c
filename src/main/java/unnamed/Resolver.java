/*
 * Abstract step that resolves a value under a Kotlin continuation and returns a
 * CoroutineSingletons marker.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class Resolver {
    public abstract CoroutineSingletons resolve(Continuation continuation, Object value);
}
