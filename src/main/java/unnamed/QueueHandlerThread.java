/*
 * A HandlerThread that holds a handler field and a volatile pending-task list, so other threads
 * see when the list is replaced.
 */
package unnamed;

import android.os.HandlerThread;

import java.util.ArrayList;

public final class QueueHandlerThread extends HandlerThread {
    public android.os.Handler handler;
    public volatile ArrayList pendingTasks;

    public QueueHandlerThread(String name, int priority) {
        super(name, priority);
    }
}
