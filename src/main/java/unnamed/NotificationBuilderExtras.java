/*
 * Each method forwards one argument to the same-named Notification.Builder setter on the builder
 * passed in, except setShortcut, which calls setShortcutId; none check the API level, so the
 * caller must.
 */
package unnamed;

import android.app.Notification;
import android.media.AudioAttributes;
import android.net.Uri;

/** API 21/26 builder calls of the flattened notification builder (TaskHolder kind 9). */
public final class NotificationBuilderExtras {
    private NotificationBuilderExtras() {}

    /**
     * This call and the next two exist only from API 26; on an older device they fail with
     * NoSuchMethodError.
     */
    public static void setShortcut(Notification.Builder builder, String shortcutId) {
        builder.setShortcutId(shortcutId);
    }

    public static void setColorized(Notification.Builder builder, boolean colorized) {
        builder.setColorized(colorized);
    }

    public static void setBadgeIconType(Notification.Builder builder, int badgeIconType) {
        builder.setBadgeIconType(badgeIconType);
    }

    public static void setStyle(Notification.Builder builder, Notification.Style style) {
        builder.setStyle(style);
    }

    public static void setSound(Notification.Builder builder, Uri sound, AudioAttributes attributes) {
        builder.setSound(sound, attributes);
    }

    public static void addPerson(Notification.Builder builder, String uri) {
        builder.addPerson(uri);
    }
}
