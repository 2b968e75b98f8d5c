/*
 * Static helpers that read colors from the current theme through a one-slot attribute array and
 * derive a disabled variant. The two single-attribute lookups recycle their typed array before
 * returning; getDisabledColor prefers the disabled entry of a stateful color list and otherwise
 * fades the plain theme color by the theme's disabledAlpha.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.ColorUtils;

public abstract class ThemeColorUtils {

    /**
     * One TypedValue per thread, so resolving disabledAlpha does not allocate on each call.
     */
    public static final ThreadLocal typedValueCache = new ThreadLocal();
    /**
     * A negative attribute id matches states lacking that attribute, so this set selects the
     * not-enabled state.
     */
    public static final int[] STATE_DISABLED = {-android.R.attr.state_enabled};
    public static final int[] STATE_FOCUSED = {android.R.attr.state_focused};
    public static final int[] STATE_PRESSED = {android.R.attr.state_pressed};
    public static final int[] STATE_CHECKED = {android.R.attr.state_checked};
    public static final int[] EMPTY_STATE = new int[0];
    /**
     * Shared attribute list for both single-attribute lookups; each call overwrites slot 0 before
     * reading.
     */
    public static final int[] SINGLE_STATE_BUFFER = new int[1];


    public static void verifyAppCompatTheme(Context context, View view) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(androidx.appcompat.R.styleable.AppCompatTheme);
        try {
            if (!obtainStyledAttributes.hasValue(androidx.appcompat.R.styleable.AppCompatTheme_windowActionBar)) {
                view.getClass().toString();
            }
        } finally {
            // Recycled in finally so the typed array is returned even if the check throws.
            obtainStyledAttributes.recycle();
        }
    }

    public static int getThemeColor(Context context, int i) {
        int[] attrs = SINGLE_STATE_BUFFER;
        attrs[0] = i;
        TintTypedArray attributes = TintTypedArray.obtainStyledAttributes(context, (AttributeSet) null, attrs);
        try {
            // An undefined attribute yields the default 0.
            return attributes.getWrappedTypeArray().getColor(0, 0);
        } finally {
            attributes.recycle();
        }
    }

    public static ColorStateList getThemeColorStateList(Context context, int i) {
        int[] attrs = SINGLE_STATE_BUFFER;
        attrs[0] = i;
        TintTypedArray attributes = TintTypedArray.obtainStyledAttributes(context, (AttributeSet) null, attrs);
        try {
            return attributes.getColorStateList(0);
        } finally {
            attributes.recycle();
        }
    }

    public static int getDisabledColor(Context context, int i) {
        ColorStateList themeColorStateList = getThemeColorStateList(context, i);
        if (themeColorStateList != null && themeColorStateList.isStateful()) {

            // The default color is the fallback when the list has no disabled entry.
            return themeColorStateList.getColorForState(STATE_DISABLED, themeColorStateList.getDefaultColor());
        }
        ThreadLocal threadLocal = typedValueCache;
        TypedValue typedValue = (TypedValue) threadLocal.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            threadLocal.set(typedValue);
        }
        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, typedValue, true);
        float disabledAlpha = typedValue.getFloat();
        int themeColor = getThemeColor(context, i);

        // E.g. an opaque color with disabledAlpha 0.5 gets alpha round(127.5) = 128, keeping its
        // RGB parts.
        return ColorUtils.setAlphaComponent(themeColor, Math.round(Color.alpha(themeColor) * disabledAlpha));
    }
}
