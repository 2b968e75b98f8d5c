package unnamed;

import android.app.Notification;

/** API 28 action call of the flattened notification builder (TaskHolder kind 9). */
public final class ActionCompatB {
    private ActionCompatB() {}

    public static void setSemanticAction(Notification.Action.Builder builder, int semanticAction) {
        builder.setSemanticAction(semanticAction);
    }
}
