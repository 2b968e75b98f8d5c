/*
 * Lazily created, process-wide instance that posts Runnables to the main thread through a handler
 * made on first use.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadExecutor extends ActivityUtils {
    public static volatile MainThreadExecutor instance;
    
    public static final StatusCallback executor = new StatusCallback(0);
    public final MainHandlerHolder mainHandler = new MainHandlerHolder();

    public static MainThreadExecutor getInstance() {
        // Double-checked locking: the volatile read skips the lock once the instance is set, and
        // the second check inside the lock stops two threads from each creating one.
        if (instance != null) {
            return instance;
        }
        
        synchronized (MainThreadExecutor.class) {
            if (instance == null) {
                instance = new MainThreadExecutor();
            }
        }
        
        return instance;
    }

    public final void runOnMainThread(Runnable runnable) {
        MainHandlerHolder handler = this.mainHandler;
        // Same pattern for the handler, guarded by the holder's lock, so every post after the
        // first reuses one main-looper handler.
        if (handler.mainHandler == null) {
            synchronized (handler.lock) {
                if (handler.mainHandler == null) {
                    handler.mainHandler = MainHandlerHolder.createAsync(Looper.getMainLooper());
                }
            }
        }
        handler.mainHandler.post(runnable);
    }
}
