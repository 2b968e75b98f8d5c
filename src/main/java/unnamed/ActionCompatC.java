package unnamed;

import android.app.Notification;
import android.os.Bundle;

/** API 29 calls of the flattened notification builder (TaskHolder kind 9). */
public final class ActionCompatC {
    private ActionCompatC() {}

    /** Whether the action is a contextual one (API 29's per-action UI flag). */
    public static void setShowsUserInterface(Notification.Action.Builder builder, boolean contextual) {
        builder.setContextual(contextual);
    }

    public static void setCategory(Notification.Builder builder, String category) {
        builder.setCategory(category);
    }

    public static void setGroupExtras(Notification.Builder builder, Bundle extras) {
        if (extras != null) {
            builder.addExtras(extras);
        }
    }
}
