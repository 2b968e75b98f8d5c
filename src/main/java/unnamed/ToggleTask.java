/*
 * Applies a connectivity change on the main thread. It stores the new state in the dispatcher's
 * flag and tells the Glide connectivity listener only when the state actually changed, so repeated
 * reports of the same state trigger no callback.
 */
package unnamed;

public final class ToggleTask implements Runnable {
    public final boolean enabled;
    public final NetworkStateCallback owner;

    public ToggleTask(NetworkStateCallback networkStateCallback, boolean z) {
        this.owner = networkStateCallback;
        this.enabled = z;
    }

    @Override
    public final void run() {
        NetworkStateCallback networkStateCallback = this.owner;
        // getClass throws NullPointerException if owner is null, before any state changes.
        networkStateCallback.getClass();
        Assert.assertMainThread();
        ModeDispatcher modeDispatcher = (ModeDispatcher) networkStateCallback.owner;
        boolean previous = modeDispatcher.flag;
        boolean z = this.enabled;
        modeDispatcher.flag = z;
        if (previous != z) {
            ((com.bumptech.glide.manager.ConnectivityMonitor.ConnectivityListener) modeDispatcher.source).onConnectivityChanged(z);
        }
    }
}
