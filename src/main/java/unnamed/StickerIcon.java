package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.ui.view.sticker.StickerView;

/**
 * A control drawn at one corner of the selected sticker (delete, scale, rotate ...). Touches that
 * start on it go to its event instead of moving the sticker.
 */
public class StickerIcon {
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int LEFT_BOTTOM = 2;
    public static final int RIGHT_BOTTOM = 3;
    /** Radius of the icon in pixels at density 1. */
    public static final float DEFAULT_RADIUS = 15.0F;

    /** What an icon does with the touches that start on it. */
    public interface IconEvent {
        void onActionDown(StickerView view, MotionEvent event);

        void onActionMove(StickerView view, MotionEvent event);

        void onActionUp(StickerView view, MotionEvent event);
    }

    public final Drawable drawable;
    public final int gravity;
    public IconEvent iconEvent;
    public float x;
    public float y;
    public float radius = DEFAULT_RADIUS;

    public StickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }

    public void setIconEvent(IconEvent event) {
        this.iconEvent = event;
    }

    public void draw(Canvas canvas, float density) {
        float r = radius * density;
        if (drawable != null) {
            drawable.setBounds(Math.round(x - r), Math.round(y - r), Math.round(x + r), Math.round(y + r));
            drawable.draw(canvas);
        }
    }

    public boolean contains(float px, float py, float density) {
        float r = radius * density;
        float dx = px - x;
        float dy = py - y;
        return dx * dx + dy * dy <= r * r * 1.5F;
    }
}
