/*
 * Android Service that reports its own lifecycle through a FragmentHost registry, so anything
 * observing getLifecycle sees the service's events. Each callback sends its event before calling
 * the superclass: create from onCreate, start from onStart and onBind, and stop then destroy from
 * onDestroy.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class BaseLifecycleService extends Service implements LifecycleProvider {
    public final FragmentHost lifecycleRegistry = new FragmentHost((LifecycleProvider) this);

    @Override // unnamed.LifecycleProvider
    public final Lifecycle2 getLifecycle() {
        return this.lifecycleRegistry.lifecycle;
    }

    @Override
    public void onCreate() {
        this.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
        super.onCreate();
    }

    @Override
    public final void onStart(Intent intent, int i) {
        this.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_START);
        super.onStart(intent, i);
    }

    @Override
    public int onStartCommand(Intent intent, int i, int i2) {
        return super.onStartCommand(intent, i, i2);
    }

    @Override
    public void onDestroy() {
        // Stop is sent before destroy, so the lifecycle leaves the started state before it is
        // destroyed.
        this.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
        this.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        ArgChecks.checkParameter(intent, "intent");
        // Binding counts as a start for the lifecycle, and the null result tells Android that
        // clients cannot bind to this service.
        this.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_START);
        return null;
    }
}
