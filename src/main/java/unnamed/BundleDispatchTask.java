/*
 * Runnable that hands its Bundle to one method of host.callback, picked by action: 0 calls
 * onUnminimized, 1 onMessageChannelReady and 2 onWarmupCompleted.
 */
package unnamed;

import android.os.Bundle;

public final class BundleDispatchTask implements Runnable {
    public final int action;
    public final ActivityHost host;
    public final Bundle bundle;

    public BundleDispatchTask(ActivityHost host, Bundle bundle, int i) {
        this.action = i;
        this.host = host;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.host.callback.onUnminimized(this.bundle);
                return;
            case 1:
                this.host.callback.onMessageChannelReady(this.bundle);
                return;
            case 2:
                this.host.callback.onWarmupCompleted(this.bundle);
                return;
            // Every other action value, negative ones included, calls onMinimized.
            default:
                this.host.callback.onMinimized(this.bundle);
                return;
        }
    }
}
