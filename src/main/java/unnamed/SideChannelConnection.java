/*
 * Per-component connection state: the target ComponentName, a bound flag that starts false, a
 * queue of pending tasks, the INotificationSideChannel reference and a retry count that starts at
 * zero.
 */
package unnamed;

import android.content.ComponentName;
import android.support.v4.app.INotificationSideChannel;

import java.util.ArrayDeque;

public final class SideChannelConnection {

    public final ComponentName componentName;
    public boolean bound = false;
    public final ArrayDeque taskQueue = new ArrayDeque<>();
    public INotificationSideChannel sideChannel;
    public int retryCount = 0;

    public SideChannelConnection(final ComponentName _componentName) {
        componentName = _componentName;
    }

}
