package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator of the app's parcelable values, chosen by kind: 2 = ImageBucket (a gallery
 * album or photo row). Other kinds are kept by library code that never reads them back.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        switch (this.kind) {
            case 2:
                return new ImageBucket(source);
            case 7:
                return new MediaFileInfo(source);
            default:
                throw new UnsupportedOperationException("No parcel reader for kind " + this.kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.kind) {
            case 2:
                return new ImageBucket[size];
            case 7:
                return new MediaFileInfo[size];
            default:
                return new Object[size];
        }
    }
}
