/*
 * Creates partial wake locks named "WorkManager: " plus a tag. Each lock is recorded with its name
 * in a weak map, and its entry disappears once the lock itself is garbage collected.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

import java.util.WeakHashMap;

public abstract class WakeLockFactory {
    public static final WeakHashMap activeWakeLocks;

    static {
        Logger2.tagFor("WakeLocks");
        activeWakeLocks = new WeakHashMap();
    }

    public static PowerManager.WakeLock acquireWakeLock(Context context, String str) {
        PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService("power");
        String concat = "WorkManager: ".concat(str);
        // Flag 1 is PARTIAL_WAKE_LOCK. The lock is returned without acquire being called here.
        PowerManager.WakeLock newWakeLock = powerManager.newWakeLock(1, concat);
        WeakHashMap weakHashMap = activeWakeLocks;
        // Guards the shared map, since WeakHashMap does no locking of its own.
        synchronized (weakHashMap) {
            weakHashMap.put(newWakeLock, concat);
        }
        return newWakeLock;
    }
}
