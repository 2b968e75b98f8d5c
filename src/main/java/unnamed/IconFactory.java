/*
 * Wraps Icon.createWithAdaptiveBitmapContentUri, which needs API 30 or later.
 */
package unnamed;

import android.graphics.drawable.Icon;
import android.net.Uri;

public abstract class IconFactory {
    public static Icon createAdaptiveIcon(Uri iconUri) {
        return Icon.createWithAdaptiveBitmapContentUri(iconUri);
    }
}
