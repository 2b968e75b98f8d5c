package unnamed;

import android.app.Notification;

/** API 31 action call of the flattened notification builder (TaskHolder kind 9). */
public final class ActionCompatD {
    private ActionCompatD() {}

    public static void setAuthenticationRequired(Notification.Action.Builder builder, boolean required) {
        builder.setAuthenticationRequired(required);
    }
}
