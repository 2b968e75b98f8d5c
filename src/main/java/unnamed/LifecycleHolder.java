package unnamed;

import android.app.Application;

/**
 * Role of androidx.core ActivityRecreator's lifecycle-check callbacks (TaskRunnable3 kinds 1/2):
 * value holds the token of the activity being recreated; the callbacks are unregistered after use.
 * Nothing in the program builds kinds 1/2.
 */
public abstract class LifecycleHolder implements Application.ActivityLifecycleCallbacks {
    public Object value;
}
