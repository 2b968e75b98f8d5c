/*
 * Executor that hands each runnable to a Handler. The no-argument constructor targets the main
 * looper and ignores post failures (mode 1). The Handler constructor uses mode 0, which rejects
 * null runnables and throws RejectedExecutionException when post returns false.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class MainThreadExecutor2 implements Executor {
    public final int mode;
    public final Handler handler;

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                // Calling getClass() throws NullPointerException on a null runnable before
                // anything is posted.
                runnable.getClass();
                if (!this.handler.post(runnable)) {
                    throw new RejectedExecutionException(this.handler + " is shutting down");
                }
                return;
            default:
                this.handler.post(runnable);
                return;
        }
    }

    public MainThreadExecutor2() {
        this.mode = 1;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public MainThreadExecutor2(Handler handler) {
        this.mode = 0;
        this.handler = handler;
    }

}
