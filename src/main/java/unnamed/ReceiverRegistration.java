/*
 * Static helpers that call Context for receiver registration and foreground service start.
 * Receiver flags are translated before the call.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

public abstract class ReceiverRegistration {

  public static Intent registerReceiver(
      Context context,
      BroadcastReceiver receiver,
      IntentFilter filter,
      String broadcastPermission,
      Handler scheduler,
      int flags) {
    // Flag 4 without an explicit permission: register with the app's own receiver permission.
    if ((flags & 4) != 0
        && broadcastPermission == null) {
      // The permission name is built from the package name, so each app gets its own permission.
      String permission = context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
      return context.registerReceiver(receiver, filter,
                                      permission, scheduler);
    } else {
      // Only bit 1 of flags is passed on, so every other bit is dropped, including 4 when a
      // permission is given.
      return context.registerReceiver(
          receiver, filter, broadcastPermission, scheduler, flags & 1);
    }
  }

  public static ComponentName startForegroundService(Context context, Intent intent) {
    return context.startForegroundService(intent);
  }
}
