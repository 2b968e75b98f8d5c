package unnamed;

import com.bumptech.glide.manager.LifecycleListener;

/**
 * Implements LifecycleListener2 with every callback left empty.
 */
public final class LifecycleNoOpListener implements LifecycleListener {
    public LifecycleNoOpListener() {
    }

    @Override // unnamed.LifecycleListener2
    public final void onDestroy() {
    }

    @Override // unnamed.LifecycleListener2
    public final void onStart() {
    }

    @Override // unnamed.LifecycleListener2
    public final void onStop() {
    }
}
