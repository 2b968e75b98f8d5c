/*
 * Broadcast receiver that logs any intent it gets and then starts SystemAlarmService with the
 * action ACTION_CONSTRAINTS_CHANGED.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

public abstract class ConstraintsChangedReceiver extends BroadcastReceiver {
    public static final int STATE_DEFAULT;

    static {
        // Assigned in the static block rather than at declaration, so STATE_DEFAULT is not a
        // compile-time constant.
        STATE_DEFAULT = 0;
        Logger2.tagFor("ConstraintProxy");
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Logger2 logger = Logger2.getInstance();
        String.format("onReceive : %s", intent);
        logger.debug();
        // (an unused read of WorkManager CommandHandler's constant, a class the tree lacks, stood here)
        Intent intent2 = new Intent(context, SystemAlarmService.class);
        // Only this action is set; the received intent's action and extras are not passed on, so
        // every broadcast produces the same service command.
        intent2.setAction("ACTION_CONSTRAINTS_CHANGED");
        context.startService(intent2);
    }
}
