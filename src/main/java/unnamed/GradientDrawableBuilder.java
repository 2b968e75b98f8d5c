package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Builds the merge screen's gradient background (written from VideoMergeActivity's
 * calls): linear (angle in degrees, snapped to the nearest 45 as <gradient android:angle> does),
 * radial (radius in px from the centre) or sweep, over the picked colours, set as the view's
 * background.
 */
public final class GradientDrawableBuilder {
    public final int gradientType;
    public final float radius;
    public float angle;
    public int[] colors;

    private GradientDrawableBuilder(int gradientType, float radius) {
        this.gradientType = gradientType;
        this.radius = radius;
    }

    public static GradientDrawableBuilder createLinear() {
        return new GradientDrawableBuilder(GradientDrawable.LINEAR_GRADIENT, 0.0F);
    }

    public static GradientDrawableBuilder createRadial(float radius) {
        return new GradientDrawableBuilder(GradientDrawable.RADIAL_GRADIENT, radius);
    }

    public static GradientDrawableBuilder createSweep() {
        return new GradientDrawableBuilder(GradientDrawable.SWEEP_GRADIENT, 0.0F);
    }

    public GradientDrawableBuilder setAngle(Float angle) {
        this.angle = angle == null ? 0.0F : angle.floatValue();
        return this;
    }

    public GradientDrawableBuilder setColors(int[] colors) {
        this.colors = colors;
        return this;
    }

    public GradientDrawable build() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setGradientType(gradientType);
        int[] list = colors;
        if (list != null && list.length == 1) {
            // GradientDrawable needs two colours; one colour is a flat fill.
            list = new int[]{list[0], list[0]};
        }
        if (list != null && list.length > 0) {
            drawable.setColors(list);
        }
        if (gradientType == GradientDrawable.RADIAL_GRADIENT) {
            drawable.setGradientRadius(Math.max(1.0F, radius));
            drawable.setGradientCenter(0.5F, 0.5F);
        } else if (gradientType == GradientDrawable.LINEAR_GRADIENT) {
            drawable.setOrientation(orientationOf(angle));
        }
        return drawable;
    }

    /** Sets the gradient as the view's background (the caller clears the view's picture). */
    public void applyTo(View view) {
        if (view != null) {
            view.setBackground(build());
        }
    }

    /** 0 = left to right, counter-clockwise, as <gradient android:angle>. */
    public static GradientDrawable.Orientation orientationOf(float degrees) {
        int step = Math.round(degrees / 45.0F) % 8;
        if (step < 0) {
            step += 8;
        }
        switch (step) {
            case 1:
                return GradientDrawable.Orientation.BL_TR;
            case 2:
                return GradientDrawable.Orientation.BOTTOM_TOP;
            case 3:
                return GradientDrawable.Orientation.BR_TL;
            case 4:
                return GradientDrawable.Orientation.RIGHT_LEFT;
            case 5:
                return GradientDrawable.Orientation.TR_BL;
            case 6:
                return GradientDrawable.Orientation.TOP_BOTTOM;
            case 7:
                return GradientDrawable.Orientation.TL_BR;
            default:
                return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }
}
