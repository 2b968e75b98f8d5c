/*
 * Forwards action and group settings to the platform builders, one call per method: an action
 * builder gets extras, buildAction turns it into an Action, and addAction attaches that to a
 * notification builder.
 */
package unnamed;

import android.app.Notification;
import android.os.Bundle;

/** API 20 builder calls of the flattened notification builder (TaskHolder kind 9). */
public final class NotificationExtras {
    private NotificationExtras() {}

    /**
     * The platform merges this bundle into any extras the action builder already holds.
     */
    public static void addExtras(Notification.Action.Builder builder, Bundle extras) {
        builder.addExtras(extras);
    }

    public static Notification.Action buildAction(Notification.Action.Builder builder) {
        return builder.build();
    }

    public static void addAction(Notification.Builder builder, Notification.Action action) {
        builder.addAction(action);
    }

    public static void setLocalOnly(Notification.Builder builder, boolean localOnly) {
        builder.setLocalOnly(localOnly);
    }

    public static void setGroupSummary(Notification.Builder builder, boolean groupSummary) {
        builder.setGroupSummary(groupSummary);
    }

    public static void setGroupKey(Notification.Builder builder, String groupKey) {
        builder.setGroup(groupKey);
    }

    /** false: every notification of the group alerts (GROUP_ALERT_ALL); true: only the summary. */
    public static void setGroupAlert(Notification.Builder builder, boolean summaryOnly) {
        // GROUP_ALERT_CHILDREN cannot be chosen through the boolean, and this setter needs API 26,
        // not API 20 like the other calls here.
        builder.setGroupAlertBehavior(summaryOnly ? Notification.GROUP_ALERT_SUMMARY : Notification.GROUP_ALERT_ALL);
    }
}
