package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class FitCenterTransformation extends BaseBitmapTransformation  {
    /**
     * updateDigest feeds these bytes into the digest, so changing them changes every key derived
     * from this transformation.
     */
    public static final byte[] ID_BYTES =
            "ms".getBytes(pC.CHARSET);

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public final Bitmap transform(
            l8 pool, Bitmap toTransform, int outWidth, int outHeight) {
        return BitmapTransformUtils.fitCenter(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public final boolean equals(Object o) {
        // All instances are equal and share one fixed hash, consistent with the constant digest
        // bytes.
        return o instanceof FitCenterTransformation;
    }

    @Override
    public final int hashCode() {
        return 1572326941;
    }
}
