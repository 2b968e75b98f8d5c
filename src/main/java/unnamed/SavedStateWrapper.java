/*
 * View saved state that holds one nested Parcelable. writeToParcel writes the superclass state and
 * then the nested one, and the Parcel constructor reads them back in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Saved state that carries a nested {@link Parcelable}.
 */
public final class SavedStateWrapper extends androidx.customview.view.AbsSavedState {

    public static final Parcelable.Creator<SavedStateWrapper> CREATOR = new StateCreator(3);

    public Parcelable savedState;

    public SavedStateWrapper(Parcel in, ClassLoader loader) {
        super(in, loader);
        // With no loader given, RecyclerView's class loader is used so the nested state's classes
        // can still be found.
        savedState = in.readParcelable(loader == null ? androidx.recyclerview.widget.RecyclerView.LayoutManager.class.getClassLoader() : loader);
    }

    public SavedStateWrapper(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(savedState, 0);
    }

}
