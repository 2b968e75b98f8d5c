/*
 * Static helpers that cast an untyped object to Icon and read its resource id, resource package,
 * type or URI. A non-Icon argument throws ClassCastException.
 */
package unnamed;

import android.graphics.drawable.Icon;
import android.net.Uri;

public abstract class IconAccessor {

    public static int readResId(final Object o) {
        return ((Icon) o).getResId();
    }

    public static String readResPackage(final Object o) {
        return ((Icon) o).getResPackage();
    }

    public static int readType(final Object o) {
        return ((Icon) o).getType();
    }

    public static Uri readUri(final Object o) {
        return ((Icon) o).getUri();
    }
}
