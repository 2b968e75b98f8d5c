/*
 * Gives Glide a LifecycleListener that reacts to no event. onStart, onStop and onDestroy return at
 * once, so registering it changes nothing as the lifecycle moves.
 */
package unnamed;

import com.bumptech.glide.manager.LifecycleListener;

/**
 * Implements LifecycleListener with every callback left empty.
 */
public final class LifecycleNoOpListener implements LifecycleListener {
    public LifecycleNoOpListener() {
    }

    @Override // com.bumptech.glide.manager.LifecycleListener
    public final void onDestroy() {
    }

    @Override // com.bumptech.glide.manager.LifecycleListener
    public final void onStart() {
    }

    @Override // com.bumptech.glide.manager.LifecycleListener
    public final void onStop() {
    }
}
