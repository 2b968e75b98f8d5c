package unnamed;

import androidx.annotation.NonNull;

/**
 * Implementations must never return null from getLifecycle.
 */
public interface LifecycleProvider {
    @NonNull
    Lifecycle2 getLifecycle();
}
