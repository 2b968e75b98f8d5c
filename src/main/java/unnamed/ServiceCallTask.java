/*
 * Callable that sends one billing service request: calling it passes the code 12, the package name
 * and the stored bundle to service.billingService.zzt. The activity is wrapped in a WeakReference
 * and the result receiver in a WeakActivityReceiver.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.ResultReceiver;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public final class ServiceCallTask implements Callable {
    public final ResultReceiver resultReceiver;
    public final Activity activity;
    public final BillingClientState service;
    public final Bundle bundle;

    public ServiceCallTask(BillingClientState service, Bundle bundle, Activity activity, BillingResultReceiver resultReceiver) {
        this.service = service;
        this.bundle = bundle;
        this.activity = activity;
        this.resultReceiver = resultReceiver;
    }

    @Override
    public final Object call() throws RemoteException {
        BillingClientState service = this.service;
        Bundle bundle = this.bundle;
        Activity activity = this.activity;
        ResultReceiver resultReceiver = this.resultReceiver;
        // The weak reference lets the activity be collected while the request is pending; a
        // RemoteException from the call propagates to whoever runs this task, and otherwise the
        // task returns null.
        service.billingService.zzt(12, service.context.getPackageName(), bundle, new WeakActivityReceiver(new WeakReference(activity), resultReceiver));
        return null;
    }
}
