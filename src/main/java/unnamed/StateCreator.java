/*
 * Recreates saved view state from a parcel, choosing the state class by kind 0 to 4, with any
 * other kind falling back to ComponentState. Kind 0 does not build an object; it checks that no
 * super state was written and returns the shared empty state. The class-loader and no-loader
 * overloads choose classes the same way, and newArray returns arrays of those same types, so each
 * kind must stay consistent across all three methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public StateCreator(int i) {
        this.kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (kind) {
            case 0:
                // A non-null super state would be lost by returning the shared empty instance, so
                // it is rejected.
                if (parcel.readParcelable(classLoader) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return SavedStateBase.EMPTY_STATE;
            case 1:
                return new CustomViewState(parcel, classLoader);
            case 2:
                return new WidgetState(parcel, classLoader);
            case 3:
                return new SavedStateWrapper(parcel, classLoader);
            case 4:
                return new ContainerState(parcel, classLoader);
            // Any kind other than 0 to 4 produces ComponentState.
            default:
                return new ComponentState(parcel, classLoader);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // The array type must match the type createFromParcel returns for the same kind, or
        // storing into the array would fail.
        switch (kind) {
            case 0:
                return new SavedStateBase[i];
            case 1:
                return new CustomViewState[i];
            case 2:
                return new WidgetState[i];
            case 3:
                return new SavedStateWrapper[i];
            case 4:
                return new ContainerState[i];
            default:
                return new ComponentState[i];
        }
    }

    /**
     * Passes a null class loader, so nested parcelables are read with the default loader.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                if (parcel.readParcelable(null) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return SavedStateBase.EMPTY_STATE;
            case 1:
                return new CustomViewState(parcel, null);
            case 2:
                return new WidgetState(parcel, null);
            case 3:
                return new SavedStateWrapper(parcel, null);
            case 4:
                return new ContainerState(parcel, null);
            default:
                return new ComponentState(parcel, null);
        }
    }
}
