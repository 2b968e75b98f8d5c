package unnamed;

import android.app.Notification;

/** API 24 builder calls of the flattened notification builder (TaskHolder kind 9). */
public final class ActionCompatA {
    private ActionCompatA() {}

    public static void setAllowGeneratedReplies(Notification.Action.Builder builder, boolean allow) {
        builder.setAllowGeneratedReplies(allow);
    }

    /** The remote-input history shown under the notification (none here). */
    public static void setLegacyExtras(Notification.Builder builder, CharSequence[] history) {
        builder.setRemoteInputHistory(history);
    }
}
