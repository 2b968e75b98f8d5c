package unnamed;

import java.util.ArrayList;

/**
 * Posted list notification (SwitchRunnable2 kind 19): tells every listener in the list of event
 * code. Listeners are Runnables (run) or ResultCallback7 (onResult(code)). Built nowhere.
 */
public final class ListNotifier {
    private ListNotifier() {}

    public static void dispatch(int code, ArrayList listeners) {
        if (listeners == null) {
            return;
        }
        for (Object listener : new ArrayList(listeners)) {
            if (listener instanceof ResultCallback7) {
                ((ResultCallback7) listener).onResult(Integer.valueOf(code));
            } else if (listener instanceof Runnable) {
                ((Runnable) listener).run();
            }
        }
    }
}
