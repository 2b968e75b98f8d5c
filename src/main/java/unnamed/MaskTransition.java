package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * A 3D / plain theme's transition for the classic editor's renderer (ActivityUtils3
 * saveEditedImages, ThemeType types 1 and 2): initBitmaps gives the two slides of a pair,
 * getMask(from, to, step) returns the finished frame for that step (of 22), drawn as the theme
 * draws it in FrameGenerator.
 */
public final class MaskTransition {
    public final ThemeType theme;
    public Bitmap from;
    public Bitmap to;

    public MaskTransition(ThemeType theme) {
        this.theme = theme;
    }

    public void initBitmaps(Bitmap from, Bitmap to) {
        this.from = from;
        this.to = to;
    }

    public Bitmap getMask(Bitmap from, Bitmap to, int step) {
        Bitmap a = from != null ? from : this.from;
        Bitmap b = to != null ? to : this.to;
        int width = Math.max(1, ProjectConfig.canvasWidth);
        int height = Math.max(1, ProjectConfig.canvasHeight);
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (a != null && b != null) {
            FrameGenerator.drawTransition(new Canvas(frame), theme, a, b, Math.min(1.0F, step / (float) ProjectConfig.maxCount));
        } else if (b != null || a != null) {
            new Canvas(frame).drawBitmap(b != null ? b : a, 0.0F, 0.0F, null);
        }
        return frame;
    }
}
