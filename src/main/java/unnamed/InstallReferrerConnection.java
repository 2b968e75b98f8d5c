/*
 * Service connection for the Play install referrer service. On connect it turns the binder into an
 * IGetInstallReferrerService, stores it on the ReferrerServiceClient and reports success to the
 * listener; on disconnect it clears that state and notifies the listener.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.facebook.internal.InstallReferrerUtil$tryConnectReferrerInfo$installReferrerStateListener$1;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

public final class InstallReferrerConnection implements ServiceConnection {

    public final ReferrerServiceClient owner;
    public final InstallReferrerStateListener client;

    public InstallReferrerConnection(ReferrerServiceClient owner, InstallReferrerUtil$tryConnectReferrerInfo$installReferrerStateListener$1 listener) {
        this.owner = owner;
        this.client = listener;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        IGetInstallReferrerService service = IGetInstallReferrerService.Stub.asInterface(binder);
        ReferrerServiceClient owner = this.owner;
        owner.service = service;
        // The owner's service and state are updated before the listener runs, so the callback sees
        // the new connection.
        owner.state = 2;
        // 0 is the install referrer library's OK response code.
        this.client.onInstallReferrerSetupFinished(0);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        ReferrerServiceClient owner = this.owner;
        owner.service = null;
        // The service is dropped and the state is set back to 0 before the listener is told.
        owner.state = 0;
        this.client.onInstallReferrerServiceDisconnected();
    }
}
