/*
 * Schedules tasks on an Android Handler. Each worker wraps the same handler. Direct scheduling
 * wraps the task in a CancellableHandlerTask, which serves as both the queued message's callback
 * and the returned Disposable.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler2 extends Scheduler {
    public final Handler handler;

    public HandlerScheduler2(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final AbstractScheduler createWorker() {
        return new HandlerScheduler(this.handler, false);
    }

    @Override
    public final Disposable schedule(TaskRunnable3 taskRunnable, TimeUnit timeUnit) {
        if (timeUnit == null) {
            throw new NullPointerException("unit == null");
        }
        Handler handler = this.handler;
        CancellableHandlerTask scheduledRunnable = new CancellableHandlerTask(handler, taskRunnable);
        // The delay is toMillis(0), which is always 0 ms, so the task runs when the handler's
        // looper next reaches the message.
        handler.sendMessageDelayed(Message.obtain(handler, scheduledRunnable), timeUnit.toMillis(0L));
        return scheduledRunnable;
    }
}
