/*
 * A coroutine context element that can be cancelled with a cause and asked whether it is active.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface CancellableJob extends kotlin.coroutines.CoroutineContext.Element {
    void cancel(CancellationException cancellationException);

    boolean isActive();
}
