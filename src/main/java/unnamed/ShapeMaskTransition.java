package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

/**
 * A 2D theme's transition as a mask for the classic editor's renderer (ActivityUtils3
 * saveEditedImages, ThemeType type 0): getMask(w, h, step) is opaque where the incoming slide
 * already shows at that step (of 22), so cutting it out of the outgoing slide (DST_OUT) and laying
 * the rest over the incoming slide gives the frame. The shape comes from the theme's drawing in
 * FrameGenerator (an opaque "incoming" over a clear "outgoing").
 */
public final class ShapeMaskTransition {
    public final ThemeType theme;
    private Bitmap opaque;
    private Bitmap clear;

    public ShapeMaskTransition(ThemeType theme) {
        this.theme = theme;
    }

    public Bitmap getMask(int width, int height, int step) {
        if (opaque == null || opaque.getWidth() != width || opaque.getHeight() != height) {
            opaque = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            opaque.eraseColor(Color.WHITE);
            clear = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        FrameGenerator.drawTransition(new Canvas(mask), theme, clear, opaque, Math.min(1.0F, step / (float) ProjectConfig.maxCount));
        return mask;
    }
}
