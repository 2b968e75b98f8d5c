/*
 * Static pass-throughs to the platform WindowInsets builder and WindowInsetsAnimation
 * constructors, so calls to these newer platform types sit in one class.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class InsetsHelper {

    /**
     * i is the WindowInsets.Type mask that the insets are set for.
     */
    public static void setInsets(WindowInsets.Builder builder, int i, Insets insets) {
        builder.setInsets(i, insets);
    }

    public static android.view.WindowInsetsAnimation.Bounds createBounds(Insets insets, Insets insets2) {
        return new android.view.WindowInsetsAnimation.Bounds(insets, insets2);
    }

    public static android.view.WindowInsetsAnimation createAnimation(int i, Interpolator interpolator, long j) {
        return new android.view.WindowInsetsAnimation(i, interpolator, j);
    }

    public static void noOp() {}
}
