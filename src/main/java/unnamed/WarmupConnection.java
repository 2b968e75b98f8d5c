/*
 * Custom tabs service connection that, once connected, asks the service to warm up and then
 * unbinds itself from the stored context; a RemoteException from the warmup call is ignored.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

public final class WarmupConnection extends TabsServiceConnection {

   public final Context context;

   public WarmupConnection(Context context) {
      this.context = context;
   }

   @Override
   public final void onCustomTabsServiceConnected(ComponentName name, CustomTabsSessionBinder session) {
      try {
         session.service.warmup(0L);
      } catch (RemoteException ignored) {
      }
      // Reached whether or not warmup threw, since the exception is caught above, so the binding
      // is always released.
      context.unbindService(this);
   }

   @Override
   public final void onServiceDisconnected(ComponentName name) {
   }
}
