/*
 * Ties a connectivity listener to lifecycle events by adding it to, and removing it from, the
 * listener set of the shared AppConfig2 instance. onStart adds the listener and lets the instance
 * register for network changes if needed. onStop removes it and unregisters the network callback
 * once the set is empty while a registration is active. Both steps lock the shared instance, so
 * set changes and the registered flag stay consistent across listeners.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.HashSet;

public final class ConnectivityLifecycleListener implements LifecycleListener2
{
    public final Context appContext;
    public final ConnectivityListener2 listener;

    public ConnectivityLifecycleListener(Context context,
                 ListenerProvider listenerProvider)
    {
        // The application context is kept, so the shared instance is looked up without holding on
        // to a shorter-lived context.
        this.appContext = context.getApplicationContext();
        this.listener = listenerProvider;
    }

    @Override
    public void onDestroy()
    {
    }

    @Override
    public void onStart()
    {
        AppConfig2 receiver = AppConfig2.getInstance(appContext);
        ConnectivityListener2 listener = this.listener;
        synchronized (receiver)
        {
            ((HashSet) receiver.listeners).add(listener);
            receiver.registerIfNeeded();
        }
    }

    @Override
    public void onStop()
    {
        AppConfig2 receiver = AppConfig2.getInstance(appContext);
        ConnectivityListener2 listener = this.listener;
        synchronized (receiver)
        {
            ((HashSet) receiver.listeners).remove(listener);
            // Stop watching the network once the last listener is gone.
            if (receiver.isRegistered && ((HashSet) receiver.listeners).isEmpty())
            {
                NetworkMonitor monitor = (NetworkMonitor) receiver.monitor;
                ((ConnectivityManager) ((MemoizedSupplier) monitor.connectivityManagerSupplier).get())
                        .unregisterNetworkCallback((ConnectivityCallback) monitor.networkCallback);
                receiver.isRegistered = false;
            }
        }
    }
}
