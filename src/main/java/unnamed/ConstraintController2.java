/*
 * One constraint check whose kind comes from conditionType: 0 charging, 1 battery not low, 2
 * connected network, 3 unmetered network, and any other value storage not low. matches reports
 * whether a work input declares that constraint. isValid takes the current tracked value and
 * returns true when that value does not satisfy the constraint.
 */
package unnamed;

import android.os.Build;

public final class ConstraintController2 extends ConstraintController {
    public final int conditionType;

    public ConstraintController2(StateTracker stateTracker, int condition) {
        super(stateTracker);
        this.conditionType = condition;
    }

    @Override
    public final boolean matches(WorkInput workInput) {
        switch (this.conditionType) {
            case 0:
                return workInput.constraints.requiresCharging;
            case 1:
                return workInput.constraints.requiresBatteryNotLow;
            case 2:
                return workInput.constraints.requiredNetworkType == NetworkType.CONNECTED;
            case 3:
                NetworkType networkType = workInput.constraints.requiredNetworkType;
                // TEMPORARILY_UNMETERED counts only on API 30 and above.
                return networkType == NetworkType.UNMETERED || (Build.VERSION.SDK_INT >= 30 && networkType == NetworkType.TEMPORARILY_UNMETERED);
            default:
                return workInput.constraints.requiresStorageNotLow;
        }
    }

    @Override
    public final boolean isValid(Object value) {
        switch (this.conditionType) {
            case 0:
                return !((Boolean) value);
            case 1:
                return !((Boolean) value);
            case 2:
                NetworkConstraintInput networkConstraintInput = (NetworkConstraintInput) value;
                // From API 26, the result is false only when the network is both connected and
                // validated. Below API 26, connected alone is enough. Example: connected but not
                // validated on API 28 gives true.
                return Build.VERSION.SDK_INT >= 26 ? (networkConstraintInput.connected && networkConstraintInput.validated) ? false : true : !networkConstraintInput.connected;
            case 3:
                NetworkConstraintInput networkConstraintInput2 = (NetworkConstraintInput) value;
                // Unmet when there is no connection or the connection is metered.
                return !networkConstraintInput2.connected || networkConstraintInput2.metered;
            default:
                return !((Boolean) value);
        }
    }
}
