/*
 * Runs a HandlerThread whose looper drives a RenderThreadHandler: start() builds that handler and
 * sends it message 1, post() queues work on it, and both quit methods send message 2 rather than
 * stopping the looper directly.
 */
package unnamed;

import android.os.HandlerThread;

public final class BackgroundWorkerThread extends HandlerThread {
    public BackgroundWorkerThread(String str, int i) {
        super(str, i);
    }

    public TaskHolder taskQueue;
    public RenderThreadHandler handler;
    /** The render thread's EGL core; null while no GL renderer runs (see RenderThreadHandler). */
    public Object eglCore;

    public final TaskHolder getTaskQueue() {
        if (taskQueue == null) {
            taskQueue = new TaskHolder();
        }
        return taskQueue;
    }

    public final Object getEglCore() {
        return eglCore;
    }

    public final void post(Runnable runnable) {
        this.handler.post(runnable);
    }

    @Override
    public final boolean quit() {
        this.handler.sendEmptyMessage(2);
        return true;
    }

    @Override
    public final boolean quitSafely() {
        this.handler.sendEmptyMessage(2);
        return true;
    }

    @Override
    public final synchronized void start() {
        super.start();
        // Must follow super.start(), since getLooper() waits for the running thread's looper;
        // post() and both quit methods need this handler, so call them only after start().
        this.handler = new RenderThreadHandler(this, getLooper(), 1);
        this.handler.sendEmptyMessage(1);
    }
}
