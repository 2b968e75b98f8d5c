package unnamed;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * An image sticker (photo, graphic, shape, text art or logo): a Drawable stretched over a
 * width x height box. The box is the drawable's own size unless a size is given.
 */
public class DrawableSticker extends Sticker {
    public Drawable drawable;
    /** Opacity in percent, 0-100. */
    public int opacity = 100;
    /** Whether a colour was chosen for it in this session. */
    public boolean hasColor;
    private float boxWidth;
    private float boxHeight;
    private final Rect realBounds = new Rect();

    public DrawableSticker(Drawable drawable) {
        this(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    public DrawableSticker(Drawable drawable, float width, float height) {
        setDrawable(drawable, width, height);
    }

    /** Replaces the drawable and the box size, keeping the placement. */
    public void setDrawable(Drawable newDrawable, float width, float height) {
        this.drawable = newDrawable;
        this.boxWidth = width > 0 ? width : Math.max(1, newDrawable.getIntrinsicWidth());
        this.boxHeight = height > 0 ? height : Math.max(1, newDrawable.getIntrinsicHeight());
        this.realBounds.set(0, 0, getWidth(), getHeight());
        applyOpacity();
    }

    public void setImagePath(String path) {
        this.imagePath = path;
    }

    /** Opacity in percent; null leaves it unchanged. */
    public void setOpacity(Integer percent) {
        if (percent != null) {
            this.opacity = Math.max(0, Math.min(100, percent));
            applyOpacity();
        }
    }

    public void setColorChange(Boolean colorChange) {
        this.isColorChange = colorChange != null && colorChange;
    }

    public void setVisible(Boolean visible) {
        this.isVisible = visible == null || visible;
    }

    public void setColor(int newColor) {
        this.color = newColor;
        this.hasColor = true;
    }

    private void applyOpacity() {
        if (drawable != null) {
            drawable.setAlpha(Math.round(opacity * 255 / 100.0F));
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.opacity = Math.max(0, Math.min(100, Math.round(alpha * 100 / 255.0F)));
        if (drawable != null) {
            drawable.setAlpha(Math.max(0, Math.min(255, alpha)));
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable == null) {
            return;
        }
        canvas.save();
        canvas.concat(getDrawMatrix());
        drawable.setBounds(realBounds);
        if (isColorChange && color != NO_COLOR) {
            drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        } else {
            drawable.setColorFilter(null);
        }
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return Math.max(1, Math.round(boxWidth));
    }

    @Override
    public int getHeight() {
        return Math.max(1, Math.round(boxHeight));
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }
}
