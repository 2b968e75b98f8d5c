/*
 * Holds fragment-manager state as string key lists, parcelable back-stack entries, an index and a
 * primary-navigation id, and writes it into a Parcel. Reading is left to CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class FragmentManagerState implements Parcelable {
    public ArrayList<String> activeFragments;
    public ArrayList<String> addedFragments;
    public Parcelable[] backStackStates;
    public int backStackIndex;
    public String primaryNavActiveWho;
    public ArrayList<String> backStackStateKeys;
    public ArrayList backStackRecords;
    public ArrayList fragmentStates;

    @Override
    public final int describeContents() {
        // Returning 0 means no file descriptors are flattened into the parcel.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(activeFragments);
        dest.writeStringList(addedFragments);
        dest.writeTypedArray(backStackStates, flags);
        dest.writeInt(backStackIndex);
        dest.writeString(primaryNavActiveWho);
        dest.writeStringList(backStackStateKeys);
        dest.writeTypedList(backStackRecords);
        dest.writeTypedList(fragmentStates);
    }

    public static final Parcelable.Creator<FragmentManagerState> CREATOR =
            new ParcelCreator(13);
}
