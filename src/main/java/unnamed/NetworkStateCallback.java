/*
 * Relays connectivity callbacks to an owner chosen by mode. In mode 0 the owner is a WorkManager
 * ConstraintTracker, whose state is recomputed on capability changes and on loss. In mode 1 an
 * available network posts a ToggleTask with true to the main handler. Loss in any nonzero mode
 * posts a ToggleTask with false, and unmatched modes fall back to the base callback.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.work.impl.constraints.trackers.ConstraintTracker;

import java.util.Objects;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    /**
     * 0 selects the ConstraintTracker behaviour, 1 the ToggleTask behaviour; other values post
     * only on loss.
     */
    public final int mode;
    /**
     * Cast to ConstraintTracker only in mode 0; the other modes pass this callback to ToggleTask
     * instead.
     */
    public final Object owner;

    public NetworkStateCallback(Object mStateCallback, int mode) {
        this.mode = mode;
        this.owner = mStateCallback;
    }

    @Override
    public void onAvailable(Network network) {
        switch (mode) {
            case 1:
                ToggleTask pingRunnable = new ToggleTask(this, true);
                // Posting moves the ToggleTask off the connectivity callback thread and onto the
                // main thread.
                Assert.getMainHandler().post(pingRunnable);
                break;
            default:
                super.onAvailable(network);
                break;
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        switch (mode) {
            case 0:
                Logger2 logger = Logger2.getInstance();
                String type = Logger2.tagFor("NetworkStateTracker");
                Objects.toString(networkCapabilities);
                logger.debug();
                ConstraintTracker cm = (ConstraintTracker) owner;
                // The state is recomputed through getInitialState rather than built from the
                // capabilities passed in.
                cm.setState(cm.getInitialState());
                break;
            default:
                super.onCapabilitiesChanged(network, networkCapabilities);
                break;
        }
    }

    @Override
    public final void onLost(Network network) {
        switch (mode) {
            case 0:
                Logger2 logger = Logger2.getInstance();
                String type = Logger2.tagFor("NetworkStateTracker");
                logger.debug();
                ConstraintTracker cm = (ConstraintTracker) owner;
                cm.setState(cm.getInitialState());
                break;
            default:
                ToggleTask pingRunnable2 = new ToggleTask(this, false);
                Assert.getMainHandler().post(pingRunnable2);
                break;
        }
    }
}
