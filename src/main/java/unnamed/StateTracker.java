package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Base class for trackers that monitor a constraint state and notify their listeners of changes.
 */
public abstract class StateTracker {

  public static final int INITIAL_STATE = 0;

  static {
    Logger2.tagFor("ConstraintTracker");
  }

  public final Context context;
  public final ServiceConfig taskExecutor;
  public final Object lock = new Object();
  public final LinkedHashSet listeners =
      new LinkedHashSet<>();

  public Object state;

  public StateTracker(Context context, ServiceConfig taskExecutor) {
    // Keeps the application context, so the tracker holds no shorter-lived context.
    this.context = context.getApplicationContext();
    this.taskExecutor = taskExecutor;
  }

  public abstract Object readState();

  public abstract void startTracking();

  public abstract void stopTracking();

  /**
   * Removes the given listener and stops tracking once no listeners are left.
   *
   * @param listener The {@link ConstraintController} to remove
   */
  public final void removeListener(ConstraintController listener) {
    synchronized (lock) {
      // Tracking stops only when a listener actually present was removed and none remain.
      if (listeners.remove(listener) && listeners.isEmpty()) {
        stopTracking();
      }
    }
  }

  /**
   * Equal states are ignored. Listeners are copied under the lock, so the notification run on the
   * executor does not see later additions or removals. taskExecutor must be a
   * DefaultServiceConfig.
   */
  public final void setState(Object newState) {
    synchronized (lock) {
      if (state == newState || (state != null && state.equals(newState))) {
        return;
      }

      state = newState;
      final ArrayList listenersList =
          new ArrayList<>(listeners);
      ((BoundedExecutor) ((DefaultServiceConfig) taskExecutor).executor)
          .execute(
              new TaskRunnable3(
                      6,
                      this,
                      listenersList));
    }
  }
}
