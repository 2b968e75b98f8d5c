/*
 * Static pass-throughs to platform builder calls that take an Icon; they keep no state and check
 * no API level, so callers must run them only on API 23 or later.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.drawable.Icon;

/** Icon-based builder calls (API 23+) of the flattened notification builder (TaskHolder kind 9). */
public final class NotificationActionCompat {
    private NotificationActionCompat() {}

    public static void setLargeIcon(Notification.Builder builder, Icon icon) {
        builder.setLargeIcon(icon);
    }

    public static Notification.Action.Builder createAction(Icon icon, CharSequence title, PendingIntent intent) {
        return new Notification.Action.Builder(icon, title, intent);
    }
}
