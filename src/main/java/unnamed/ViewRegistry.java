package unnamed;

import java.util.WeakHashMap;

/**
 * androidx ViewCompat's per-view animator registry (view → ViewPropertyAnimatorCompat), which
 * R8 read inline where ViewCompat's static state was touched.
 */
public final class ViewRegistry {
    public static final WeakHashMap views = new WeakHashMap();

    private ViewRegistry() {
    }
}
