/*
 * Shrinks a bitmap through BitmapUtils.downsample only when it exceeds the requested size, and
 * otherwise returns it unchanged. Every instance compares equal, has a fixed hash and writes fixed
 * key bytes, so caches treat all instances as one transformation.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Paint;

import java.security.MessageDigest;

/**
 * 当位图超出目标尺寸时将其缩小，否则原样返回
 */
public final class DownsampleTransformation extends BitmapTransformation {

    public static final byte[] idBytes =
                "Xb".getBytes(Transformation.CHARSET);

    @Override
    public final boolean equals(Object other) {
        // Any two instances are equal, which matches the constant hash and cache key.
        return other instanceof DownsampleTransformation;
    }

    @Override
    public final int hashCode() {
        return -670243078;
    }

    @Override()
    public final void updateDiskCacheKey(MessageDigest digest) {
        digest.update(idBytes);
    }

    @Override()
    public final Bitmap transform(Target target,
                            Bitmap bitmap,
                            int width,
                            int height) {
        Paint paint = BitmapUtils.paint;
        // Both sides must fit. For example, 800x600 against a 1024x512 target is downsampled,
        // because 600 is greater than 512.
        return bitmap.getWidth() <= width && bitmap.getHeight() <= height ?
                bitmap :
                BitmapUtils.downsample(target, bitmap, width, height);
    }
}
