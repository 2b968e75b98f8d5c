/*
 * Runnable that hands one rollouts state to one subscriber through one of two
 * RolloutsStateSubscriptionsHandler calls, chosen by mode when it runs.
 */
package unnamed;

import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

public final class RolloutsStateTask implements Runnable {
    public final RolloutsStateSubscriber subscriber;
    public final RolloutsState state;
    public final int mode;

    public RolloutsStateTask(RolloutsStateSubscriber subscriber, RolloutsState state, int mode) {
        this.subscriber = subscriber;
        this.state = state;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // Mode 0 calls b; every other value, negative ones included, calls c.
        switch (mode) {
            case 0:
                RolloutsStateSubscriptionsHandler.b(subscriber, state);
                break;
            default:
                RolloutsStateSubscriptionsHandler.c(subscriber, state);
                break;
        }
    }
}
