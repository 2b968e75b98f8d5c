package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handler of a BackgroundWorkerThread (the editor's render thread). Message 1 arrives once the
 * thread's looper runs: the GL set-up would happen here, but the GL/EGL renderer is a device part,
 * so the thread's EGL core stays null. Message 2 ends the thread by quitting its looper.
 * kind records which owner made it.
 */
public final class RenderThreadHandler extends Handler {
    public final BackgroundWorkerThread thread;
    public final int kind;

    public RenderThreadHandler(BackgroundWorkerThread thread, Looper looper, int kind) {
        super(looper);
        this.thread = thread;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                return;
            case 2:
                thread.eglCore = null;
                getLooper().quit();
                return;
            default:
                super.handleMessage(msg);
        }
    }
}
