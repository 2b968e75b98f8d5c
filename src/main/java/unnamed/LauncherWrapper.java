/*
 * Stands in for a ResultLauncher held in a shared AtomicReference, so callers can hold it before
 * the real launcher exists. Launch throws until the reference is filled, and unregister empties
 * the reference, unregistering the stored launcher once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class LauncherWrapper extends ResultLauncher {
    public final AtomicReference launcherRef;

    public LauncherWrapper(AtomicReference ref) {
        this.launcherRef = ref;
    }

    @Override
    public final void launch(Object intent) {
        ResultLauncher launcher = (ResultLauncher)this.launcherRef.get();
        if (launcher == null) {
            throw new IllegalStateException("Operation cannot be started before fragment is in created state");
        }
        launcher.launch(intent);
    }

    @Override
    public final void unregister() {
        ResultLauncher launch = (ResultLauncher)this.launcherRef.getAndSet(null);
        if (launch != null) {
            launch.unregister();
        }
    }
}
