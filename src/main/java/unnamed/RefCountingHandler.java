/*
 * A Handler whose behavior depends on its constructor. The Looper constructor sets mode 0, which
 * runs each message's callback and then decrements the Counter carried in message.obj. The
 * decrement happens under a lock on HandlerHolder.sharedCache. The no-argument constructor sets
 * mode 1, which drops every message.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;

/**
 * 专注于处理消息的类
 */
public final class RefCountingHandler extends Handler {
    public final int mode;

    public RefCountingHandler() {
        super();
        this.mode = 1;
    }

    public RefCountingHandler(Looper looper) {
        super(looper);
        this.mode = 0;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (this.mode) {
            case 0: {
                Runnable callback = message.getCallback();
                if (callback != null) {
                    callback.run();
                    // When a callback is present, obj must be a Counter, or the cast throws
                    // ClassCastException.
                    Counter counter = (Counter) message.obj;
                    HashMap sharedCache = HandlerHolder.sharedCache;
                    synchronized (sharedCache) {
                        --counter.position;
                        // At zero, the entry under the null key is removed. It is put back if it
                        // belongs to a different counter, so only the counter that reached zero is
                        // evicted.
                        if (counter.position == 0) {
                            Counter current = (Counter) sharedCache.remove(null);
                            if (current != counter) {
                                sharedCache.put(null, current);
                            }
                        }
                    }
                    return;
                }

                // Messages without a callback go to the default Handler handling.
                super.handleMessage(message);
                return;
            }
            default: {
                return;
            }
        }
    }

    private void ignoreMessage(Message message) {
    }
}
