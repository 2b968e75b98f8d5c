/*
 * Scales a bitmap so it covers the requested width and height, centers it, and draws it into a
 * bitmap from Glide's pool, cropping the overflow. A bitmap already at the target size is returned
 * unchanged. The transform has no parameters, so its cache key bytes, equality and hash are all
 * fixed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public final class CenterCropTransform extends BitmapTransformation {
	/**
	 * These fixed bytes are written into every disk cache key for this transform.
	 */
	public static final byte[] ID_BYTES = "Wb".getBytes(Key.CHARSET);

	@Override // com.bumptech.glide.load.Key
	public final void updateDiskCacheKey(MessageDigest messageDigest) {
		messageDigest.update(ID_BYTES);
	}

	public final Bitmap transform(BitmapPool target, Bitmap bitmap, int i, int i2) {
		Paint paint = DEFAULT_PAINT;
		Bitmap _b;
		if (bitmap.getWidth() == i && bitmap.getHeight() == i2) {
			_b = bitmap;
		} else {
			Matrix matrix = new Matrix();
			// Cross-multiplying compares the two aspect ratios without division: the source is
			// wider than the target when width·outHeight exceeds height·outWidth.
			int width2 = bitmap.getWidth() * i2;
			int height2 = bitmap.getHeight() * i;
			float f = 0.0f;
			float f2 = 0.0f;
			float f3;
			// For a 400×200 source and a 100×100 target, 40000 > 20000, so the scale is 100/200 =
			// 0.5 and the scaled width is 200. The x offset is (100 − 200)·0.5 = −50, which
			// becomes −49 after adding 0.5 and truncating.
			if (width2 > height2) {
				f3 = ((float) i2) / bitmap.getHeight();
				f = (((float) i) - (((float) bitmap.getWidth()) * f3)) * 0.5f;
			} else {
				f3 = ((float) i) / bitmap.getWidth();
				f2 = (((float) i2) - (((float) bitmap.getHeight()) * f3)) * 0.5f;
			}
			matrix.setScale(f3, f3);
			matrix.postTranslate((float)((int) (f + 0.5f)), (float)((int) (f2 + 0.5f)));
			// Falls back to ARGB_8888 when the source reports no config.
			Bitmap e = target.get(i, i2, bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888);
			e.setHasAlpha(bitmap.hasAlpha());
			drawBitmap(bitmap, e, matrix);
			_b = e;
		}

		return _b;
	}

	/**
	 * Every instance equals every other and shares one hash, matching the fixed key bytes.
	 */
	public final boolean equals(Object object) {
		return object instanceof CenterCropTransform;
	}

	public final int hashCode() {
		return -599754482;
	}

	/** Glide TransformationUtils' paint (its DEFAULT_PAINT is private). */
	static final Paint DEFAULT_PAINT = new Paint(TransformationUtils.PAINT_FLAGS);

	/** Glide TransformationUtils.applyMatrix (private there): draws inBitmap into targetBitmap through matrix. */
	static void drawBitmap(Bitmap inBitmap, Bitmap targetBitmap, Matrix matrix) {
		android.graphics.Canvas canvas = new android.graphics.Canvas(targetBitmap);
		canvas.drawBitmap(inBitmap, matrix, DEFAULT_PAINT);
		// Detaches the target bitmap from the canvas after drawing.
		canvas.setBitmap(null);
	}
}
