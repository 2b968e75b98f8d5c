/*
 * Builds a container-sized bitmap in the constructor. The bitmap shows the source image scaled to
 * fit and centred over a stretched, processed copy of itself. It also records a horizontal source
 * window from 0 to the given right bound. A null bitmap or any exception leaves the fields partly
 * or wholly unset, and getWidth then falls back to the bounds.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public final class ImageItem2 {
    public Bitmap bitmap;
    public Rect srcRect;
    public int leftBound = 0;
    public int rightBound = 0;

    /**
     * Container sizes are floats and are rounded up wherever a pixel size is needed.
     */
    public ImageItem2(Bitmap bitmap, float containerWidth, float containerHeight, int rightBound, Context context) {
        if (bitmap != null) {
            try {
                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();
                float newWidth, newHeight;

                // 1. Initial scale to fit container maintaining aspect ratio
                if (bitmapWidth > bitmapHeight) {
                    // The longer side is matched to the container first, so a 400x300 bitmap in a
                    // 200x100 container becomes 200x150; square or taller images match the height
                    // instead.
                    newWidth = containerWidth;
                    newHeight = (float) bitmapHeight * newWidth / (float) bitmapWidth;
                } else {
                    newHeight = containerHeight;
                    newWidth = (float) bitmapWidth * newHeight / (float) bitmapHeight;
                }

                // 2. Shrink further so the image fits inside the container
                float fitWidth;
                float fitHeight;
                if (newWidth > containerWidth) {
                    fitHeight = newHeight * containerWidth / newWidth;
                    fitWidth = containerWidth;
                } else {
                    fitWidth = newWidth;
                    fitHeight = newHeight;
                }
                // This check reuses newWidth and newHeight, so it overrides the width check when
                // both apply. For the 200x150 case above it gives width 200*100/150 = 133.33 and
                // height 100.
                if (newHeight > containerHeight) {
                    fitWidth = newWidth * containerHeight / newHeight;
                    fitHeight = containerHeight;
                }

                // Offsets that centre the image inside the container
                float spaceX = containerWidth - fitWidth;
                // Each offset is half the spare space, rounded up: 200 - 133.33 = 66.67 gives
                // startX 34, while the vertical space of 0 gives startY 0.
                int startX = spaceX > 0.0f ? (int) Math.ceil((double) (spaceX / 2.0f)) : 0;
                float spaceY = containerHeight - fitHeight;
                int startY = spaceY > 0.0f ? (int) Math.ceil((double) (spaceY / 2.0f)) : 0;

                Bitmap scaledBitmap;
                // When a fitted size is not positive, as with a zero-width container, the original
                // size is tried next, then the container size.
                if (fitWidth > 0.0f && fitHeight > 0.0f) {
                    scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil((double) fitWidth), (int) Math.ceil((double) fitHeight), true);
                } else if (bitmapWidth > 0 && bitmapHeight > 0) {
                    scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmapWidth, bitmapHeight, true);
                } else {
                    scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) containerWidth, (int) containerHeight, true);
                }

                if (scaledBitmap != null) {
                    Bitmap resultBitmap = Bitmap.createBitmap((int) Math.ceil((double) containerWidth), (int) Math.ceil((double) containerHeight), Bitmap.Config.ARGB_8888);
                    Rect destRect = new Rect();
                    destRect.set(0, 0, (int) Math.ceil((double) containerWidth), (int) Math.ceil((double) containerHeight));

                    if (resultBitmap != null) {
                        Canvas canvas = new Canvas(resultBitmap);
                        // The processed copy is stretched over the whole canvas first, then the
                        // scaled image is drawn on top at its centred offset. If processing
                        // returns null, the margins stay transparent.
                        Bitmap blurBitmap = BitmapUtils.processBitmap(scaledBitmap, context);
                        if (blurBitmap != null) {
                            Bitmap scaledBlur = Bitmap.createScaledBitmap(blurBitmap, (int) Math.ceil((double) containerWidth), (int) Math.ceil((double) containerHeight), true);
                            canvas.drawBitmap(scaledBlur, null, destRect, null);
                        }
                        canvas.drawBitmap(scaledBitmap, startX, startY, null);
                        this.bitmap = resultBitmap;
                    }
                }
                this.leftBound = 0;
                this.rightBound = rightBound;
                // Needs this.bitmap to be set. If it is still null, the resulting exception is
                // caught below and srcRect stays null.
                this.srcRect = new Rect(0, 0, rightBound, this.bitmap.getHeight());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Prefers the width of the source window. Without one, as for a null bitmap, it uses
     * rightBound - leftBound, which is 0 in that case.
     */
    public final int getWidth() {
        Rect rect = this.srcRect;
        return rect != null ? rect.right - rect.left : this.rightBound - this.leftBound;
    }

    @Override
    public final String toString() {
        return "ImageItem{srcRect=" + this.srcRect + ", leftBound=" + this.leftBound + ", rightBound=" + this.rightBound + '}';
    }
}
