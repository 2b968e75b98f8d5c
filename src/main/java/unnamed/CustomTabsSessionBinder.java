/*
 * Binds to a Custom Tabs service and opens sessions on it. bindCustomTabsService first hands the
 * connection the application context, then binds an intent for the Custom Tabs service action.
 * newSession wraps a callback and asks the held service for a session. It returns a
 * CustomTabsSession over that service, wrapper and component, or null if the service refuses or
 * the remote call fails.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsService;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzbcu;

public abstract class CustomTabsSessionBinder
{
    public final ICustomTabsService service;
    public final ComponentName componentName;
    
    public CustomTabsSessionBinder(final ICustomTabsService service, final ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }
    
    public static boolean bindCustomTabsService(final Context context, final String s, final TabsServiceConnection tabsServiceConnection) {
        tabsServiceConnection.setApplicationContext(context.getApplicationContext());
        final Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        // A null or empty package name leaves the intent implicit, so any app offering the action
        // may answer.
        if (!TextUtils.isEmpty(s)) {
            intent.setPackage(s);
        }
        return context.bindService(intent, tabsServiceConnection, 33);
    }
    
    public final CustomTabsSession newSession(final zzbcu callback) {
        final SessionCallbackWrapper sessionCallbackWrapper = new SessionCallbackWrapper(callback);
        final ICustomTabsService service = this.service;
        try {
            if (!service.newSession(sessionCallbackWrapper)) {
                return null;
            }
        }
        catch (RemoteException ex) {
            // A failed remote call is reported the same way as a refusal, by returning null.
            return null;
        }
        return new CustomTabsSession(service, sessionCallbackWrapper, this.componentName);
    }
}
