/*
 * Static helper that turns an IconCompat into a platform Icon by handing the Context to
 * IconCompat.toIcon.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Icon;

import androidx.core.graphics.drawable.IconCompat;

/** IconCompat to platform Icon (TaskHolder kind 9). */
public final class IconConverter {
    private IconConverter() {}

    public static Icon toIcon(IconCompat icon, Context context) {
        return icon.toIcon(context);
    }
}
