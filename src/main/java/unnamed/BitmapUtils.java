package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Bitmap helpers of the classic editor's blur background. */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** Decodes an image file at most about 720 px on its long side (null when it cannot be read). */
    public static Bitmap decodeBitmap(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= 720) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Blurs the bitmap with a box blur of the radius (1..25, three passes, which approaches a
     * Gaussian blur) on a quarter-size copy scaled back up. Returns null for a null bitmap.
     */
    public static Bitmap blurBitmap(Bitmap source, Context context, int radius) {
        if (source == null) {
            return null;
        }
        int r = Math.max(1, Math.min(25, radius));
        int width = Math.max(1, source.getWidth() / 4);
        int height = Math.max(1, source.getHeight() / 4);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, r, true);
            boxBlur(buffer, pixels, width, height, r, false);
        }
        Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        return Bitmap.createScaledBitmap(blurred, source.getWidth(), source.getHeight(), true);
    }

    private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            long a = 0, red = 0, green = 0, blue = 0;
            int count = 0;
            for (int i = -radius; i <= radius; i++) {
                int c = in[index(line, clamp(i, length), width, horizontal)];
                a += c >>> 24; red += (c >> 16) & 0xFF; green += (c >> 8) & 0xFF; blue += c & 0xFF;
                count++;
            }
            for (int i = 0; i < length; i++) {
                out[index(line, i, width, horizontal)] = (int) ((a / count) << 24 | (red / count) << 16 | (green / count) << 8 | (blue / count));
                int removed = in[index(line, clamp(i - radius, length), width, horizontal)];
                int added = in[index(line, clamp(i + radius + 1, length), width, horizontal)];
                a += (added >>> 24) - (removed >>> 24);
                red += ((added >> 16) & 0xFF) - ((removed >> 16) & 0xFF);
                green += ((added >> 8) & 0xFF) - ((removed >> 8) & 0xFF);
                blue += (added & 0xFF) - (removed & 0xFF);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        return horizontal ? line * width + i : i * width + line;
    }

    /** The image file decoded at full size (null when it cannot be read). Design editor. */
    public static Bitmap decodeFile(String path) {
        // The design editor passes local pictures as "file://" URIs too (its loadImageInto).
        return path == null ? null : BitmapFactory.decodeFile(FileUtils2.normalizePath(path));
    }

    /**
     * The bitmap scaled to width x height (rounded, at least 1 px), or null for a null bitmap.
     * Design editor: image stickers are drawn at their saved size.
     */
    public static Bitmap scaleBitmap(Bitmap source, float width, float height) {
        if (source == null) {
            return null;
        }
        int w = Math.max(1, Math.round(width));
        int h = Math.max(1, Math.round(height));
        if (source.getWidth() == w && source.getHeight() == h) {
            return source;
        }
        return Bitmap.createScaledBitmap(source, w, h, true);
    }

    // ---- classic editor renderer (ActivityUtils3.saveEditedImages; the tree's PermissionUtils) ----

    /** The image at path (about 720 px on its long side), or null. */
    public static Bitmap loadBitmap(String path) {
        return decodeBitmap(path);
    }

    /** The bitmap fitted inside width x height, keeping its aspect ratio. */
    public static Bitmap scaleToSize(Bitmap source, int width, int height) {
        if (source == null || width <= 0 || height <= 0) {
            return source;
        }
        float scale = Math.min(width / (float) source.getWidth(), height / (float) source.getHeight());
        return Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * scale)),
                Math.max(1, Math.round(source.getHeight() * scale)), true);
    }

    /** The background behind a slide: the slide itself, blurred. */
    public static Bitmap processBitmap(Bitmap scaled, Context context) {
        return blurBitmap(scaled, context, 20);
    }

    /** A width x height frame: the background stretched over it, the image fitted in the middle. */
    public static Bitmap composeBitmaps(Bitmap image, Bitmap background, int width, int height) {
        Bitmap frame = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(frame);
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG);
        if (background != null) {
            canvas.drawBitmap(background, null, new android.graphics.RectF(0, 0, width, height), paint);
        }
        if (image != null) {
            float scale = Math.min(width / (float) image.getWidth(), height / (float) image.getHeight());
            float w = image.getWidth() * scale;
            float h = image.getHeight() * scale;
            float left = (width - w) / 2.0F;
            float top = (height - h) / 2.0F;
            canvas.drawBitmap(image, null, new android.graphics.RectF(left, top, left + w, top + h), paint);
        }
        return frame;
    }

    /** loadBitmap + scaleToSize + processBitmap + composeBitmaps: one finished still frame. */
    public static Bitmap loadScaledBitmap(String path, int width, int height, Context context) {
        Bitmap source = loadBitmap(path);
        if (source == null) {
            return null;
        }
        Bitmap scaled = scaleToSize(source, width, height);
        Bitmap frame = composeBitmaps(source, processBitmap(scaled, context), width, height);
        if (scaled != source && !scaled.isRecycled()) {
            scaled.recycle();
        }
        source.recycle();
        return frame;
    }
}
