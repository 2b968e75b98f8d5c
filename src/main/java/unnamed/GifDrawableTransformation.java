/*
 * Applies a wrapped bitmap transformation to an animated drawable by transforming its first frame.
 * It then hands the wrapped transformation and the transformed frame to the frame loader. The same
 * drawable resource is returned, so the change lives in the loader. Equality, hash and the disk
 * cache key all defer to the wrapped transformation.
 */
package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class GifDrawableTransformation implements ResourceTransformation {
    public final ResourceTransformation wrapped;

    public GifDrawableTransformation(ResourceTransformation transformation) {
        AppLogger.checkNotNull(transformation, "Argument must not be null");
        this.wrapped = transformation;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.wrapped.updateDiskCacheKey(messageDigest);
    }

    @Override
    public final RecyclableBitmap transform(TransformContext context, RecyclableBitmap resource, int width, int height) {
        AnimatedDrawable drawable = (AnimatedDrawable) resource.get();
        PooledBitmapResource bitmapResource = new PooledBitmapResource(com.bumptech.glide.Glide.get(context).getBitmapPool(), ((FrameLoader) drawable.state.frameLoader).firstFrame);
        RecyclableBitmap transformed = this.wrapped.transform(context, bitmapResource, width, height);
        // The temporary first-frame resource is recycled only when the wrapped transformation
        // returned a different resource. If it returned the same one, that bitmap is still in use.
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.recycle();
        }
        ((FrameLoader) drawable.state.frameLoader).setFrameTransformation(this.wrapped, (Bitmap) transformed.get());
        return resource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof GifDrawableTransformation) {
            return this.wrapped.equals(((GifDrawableTransformation) obj).wrapped);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.wrapped.hashCode();
    }
}
