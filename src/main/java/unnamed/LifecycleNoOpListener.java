package unnamed;

/**
 * Implements LifecycleListener2 with every callback left empty.
 */
public final class LifecycleNoOpListener implements LifecycleListener2 {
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
