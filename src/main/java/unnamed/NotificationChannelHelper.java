/*
 * createBuilder makes a channel-bound builder that the other methods configure, one setter each;
 * none check the API level, so callers must be on API 26 or later.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.content.LocusId;

/** API 26+ builder calls of the flattened notification builder (TaskHolder kind 9). */
public final class NotificationChannelHelper {
    private NotificationChannelHelper() {}

    public static Notification.Builder createBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static void setTimeoutAfter(Notification.Builder builder, long durationMs) {
        builder.setTimeoutAfter(durationMs);
    }

    public static void setShortcutId(Notification.Builder builder, String shortcutId) {
        builder.setShortcutId(shortcutId);
    }

    /**
     * LocusId and this setter need API 29, above what the rest of the class needs.
     */
    public static void setLocusId(Notification.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }

    /**
     * Same call as setTimeoutAfter: after durationMs milliseconds the system cancels the
     * notification if it is still posted.
     */
    public static void setTimeout(Notification.Builder builder, long durationMs) {
        builder.setTimeoutAfter(durationMs);
    }

    public static void setBadgeIconType(Notification.Builder builder, int badgeIconType) {
        builder.setBadgeIconType(badgeIconType);
    }

    public static void setSortKey(Notification.Builder builder, String sortKey) {
        builder.setSortKey(sortKey);
    }
}
