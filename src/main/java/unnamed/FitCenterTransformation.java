/*
 * A Glide BitmapTransformation that scales each bitmap with TransformationUtils.fitCenter to fit
 * inside the requested width and height, drawing bitmaps from the pool.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public final class FitCenterTransformation extends BitmapTransformation  {
    public static final byte[] ID_BYTES =
            "ms".getBytes(Key.CHARSET);

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Glide mixes these bytes into the disk cache key, so this transformation's output is
        // cached apart from others. Changing the bytes makes earlier cached entries unreachable.
        messageDigest.update(ID_BYTES);
    }

    @Override
    public final Bitmap transform(
            BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public final boolean equals(Object o) {
        // All instances compare equal and share one constant hash code. Glide therefore treats any
        // two instances as the same transformation when it builds cache keys.
        return o instanceof FitCenterTransformation;
    }

    @Override
    public final int hashCode() {
        return 1572326941;
    }
}
