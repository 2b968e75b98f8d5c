package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.customtabs.ICustomTabsService;

/**
 * Turns a bound Custom Tabs service into a session for the subclass. setApplicationContext must be
 * called before the binding connects.
 */
public abstract class TabsServiceConnection implements ServiceConnection {
    private Context mApplicationContext;

    @Override
    public final void onServiceConnected(
        ComponentName componentName, IBinder iBinder) {
            // A connection that arrives before a context is set is treated as a programming error,
            // not ignored.
            if (mApplicationContext == null) {
                throw new IllegalStateException(
                    "Custom Tabs Service connected before an applicationcontext has been provided.");
            }
            // The raw binder becomes the service's AIDL interface and is paired with the component
            // name before the subclass sees it.
            onCustomTabsServiceConnected(componentName,
                    new CustomTabsSessionImpl(
                    ICustomTabsService.Stub.asInterface(iBinder),componentName));
    }

    /**
     * Called when the service is connected.
     * @param name The concrete component name of the service that has been connected.
     * @param session A session that can be used to communicate with the service.
     */
    public abstract void onCustomTabsServiceConnected(
        ComponentName name, CustomTabsSessionBinder session);

    /**
     * Returns the application context that should be used by the ServiceConnection to
     * interact with the service.
     * @return The application context.
     */
    public Context getApplicationContext() {
        return mApplicationContext;
    }

    /**
     * Sets the application context. If it's not called, the context is unset.
     *
     * @param applicationContext Application context.
     */
    public void setApplicationContext(Context applicationContext) {
        mApplicationContext = applicationContext;
    }
}
