/*
 * Exposes a non-null androidx Lifecycle that callers can observe.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.annotation.NonNull;

public interface LifecycleProvider {
    @NonNull
    Lifecycle getLifecycle();
}
