/*
 * Thin static wrappers that hand drawable loading to the AndroidX compat helpers.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

/**
 * Drawable lookups that work on every API level.
 */
public final class ResourceCompat {

    /**
     * theme may be null, and the drawable is then resolved without theme attributes.
     */
    public static Drawable getDrawable(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(resources, id, theme);
    }

    public static final class DrawableHelper {
        /**
         * Context variant, which applies the context's own theme.
         */
        public static Drawable getDrawable(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
