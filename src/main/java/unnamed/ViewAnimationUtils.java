/*
 * Static view helpers that delegate to an implementation chosen once at class load: ViewUtilsApi29
 * on API 29 and above, ViewUtilsBase otherwise. Class loading also builds the translationAlpha
 * ViewProperty kept in a constant.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewAnimationUtils {
    /**
     * Public and not final, so any caller can replace the implementation that every helper here
     * delegates to.
     */
    public static ViewUtilsBase animatorImpl;
    public static final ViewProperty translationAlphaProperty;

    static {
        if (Build.VERSION.SDK_INT >= 29) {
            animatorImpl = new ViewUtilsApi29();
        } else {
            animatorImpl = new ViewUtilsBase();
        }
        translationAlphaProperty = new ViewProperty("translationAlpha", 5, Float.class);
        new ViewProperty("clipBounds", 6, Rect.class);
    }

    public static void setLeftTopRightBottom(View view, int i, int i2, int i3, int i4) {
        animatorImpl.setLeftTopRightBottom(view, i, i2, i3, i4);
    }

    public static void setTransitionVisibility(View view, int i) {
        animatorImpl.setTransitionVisibility(view, i);
    }
}
