/*
 * Posts runnables to an Android Handler with no delay. Each one is wrapped in a cancellable task,
 * and its Message is tagged with this scheduler as the token so that dispose() can remove every
 * pending one at once. The volatile disposed flag is read both before and after posting, which
 * closes the race with a concurrent dispose().
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends AbstractScheduler {
    public final Handler handler;
    public final boolean async;

    public volatile boolean disposed;

    public HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public Disposable schedule(Runnable run, TimeUnit unit) {
        if (run == null) {
            throw new NullPointerException("run == null");
        }
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }

        if (disposed) {
            return EmptyDisposable.INSTANCE;
        }

        // This wrapper is returned as the Disposable for this single task.
        CancellableHandlerTask scheduled = new CancellableHandlerTask(handler, run);

        Message message = Message.obtain(handler, scheduled);
        message.obj = this; // Used as token for batch disposal of this worker's runnables.

        if (async) {
            // Asynchronous messages are not held back by synchronization barriers in the Looper.
            message.setAsynchronous(true);
        }

        // unit.toMillis(0L) is always 0, so the message is queued with no delay whatever unit is
        // passed.
        handler.sendMessageDelayed(message, unit.toMillis(0L));

        // Re-check disposed state for removing in case we were racing a call to dispose().
        if (disposed) {
            handler.removeCallbacks(scheduled);
            return EmptyDisposable.INSTANCE;
        }

        return scheduled;
    }

    @Override
    public void dispose() {
        // The flag is set before messages are removed, so a concurrent schedule() that has just
        // posted sees it on its re-check and removes its own message.
        disposed = true;
        handler.removeCallbacksAndMessages(this /* token */);
    }
}
