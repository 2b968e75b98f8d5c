/*
 * Gives every Application.ActivityLifecycleCallbacks method an empty body. A subclass then
 * overrides only the lifecycle events it needs and inherits no-ops for the rest.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The class is abstract although it declares no abstract methods, so it can only be used through a
 * subclass.
 */
public abstract class ActivityCallbacksAdapter implements Application.ActivityLifecycleCallbacks {

     @Override
     public void onActivityCreated(Activity activity, Bundle bundle) {
    }

     @Override
     public void onActivityDestroyed(Activity activity) {
    }

     @Override
     public void onActivityPaused(Activity activity) {
    }

     @Override
     public void onActivityResumed(Activity activity) {
    }

     @Override
     public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

     @Override
     public void onActivityStarted(Activity activity) {
    }

     @Override
     public void onActivityStopped(Activity activity) {
    }
}
