/*
 * Parcelable pair of a name and a count. writeToParcel writes the name and then the count, and
 * CREATOR, a ParcelCreator of kind 12, must read them back in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PageInfo implements Parcelable {
    public String name;
    public int count;

    public PageInfo(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public static final Parcelable.Creator<PageInfo> CREATOR = new ParcelCreator(12);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeInt(this.count);
    }

    public PageInfo() {
    }
}
