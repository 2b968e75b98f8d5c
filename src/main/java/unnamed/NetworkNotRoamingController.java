/*
 * Handles work whose network constraint is NOT_ROAMING by checking each tracked network state.
 */
package unnamed;

public final class NetworkNotRoamingController extends ConstraintController {
    static {
        Logger2.tagFor("NetworkNotRoamingCtrlr");
    }

    public NetworkNotRoamingController(StateTracker tracker) {
        super(tracker);
    }

    @Override
    public final boolean matches(WorkInput input) {
        return input.constraints.networkType == NetworkType.NOT_ROAMING;
    }

    @Override
    public final boolean isValid(Object value) {
        NetworkConstraintInput networkState = (NetworkConstraintInput) value;
        // Returns true unless the network is both connected and roaming: disconnected gives true,
        // and connected but not roaming gives true.
        return !networkState.connected || !networkState.roaming;
    }
}
