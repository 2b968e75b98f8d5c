package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.Set;

/**
 * Pool of bitmaps that decodes may reuse (ActivityUtils3.configureInBitmap takes one whose
 * allocation fits): target is the Set of SoftReference<Bitmap>, locked while it is scanned.
 */
public final class PickerHolder {
    public Set<SoftReference<Bitmap>> target;

    public PickerHolder(Set<SoftReference<Bitmap>> target) {
        this.target = target;
    }
}
