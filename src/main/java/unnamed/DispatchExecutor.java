/*
 * Executor whose mode, fixed at construction, decides where each command runs: 0 and unknown modes
 * run it on the calling thread, 1 posts it to the main looper, 2 starts a new thread for it, and 3
 * posts it to Assert.getHandler(). DIRECT is the shared mode-0 instance.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class DispatchExecutor implements Executor {
    public static final DispatchExecutor DIRECT = new DispatchExecutor(0);
    public final int mode;

    public DispatchExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable command) {
        switch(mode) {
            case 0:
                command.run();
                break;
            case 1:
                new Handler(Looper.getMainLooper()).post(command);
                break;
            case 2:
                new Thread(command).start();
                break;
            case 3:
                Assert.getHandler().post(command);
                break;
            default:
                command.run();
        }
    }
}
