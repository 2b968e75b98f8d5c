package unnamed;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * Makes named threads that run at a given process priority (FontRequestLoader's font thread: priority
 * 10 = background, androidx.core's font request executor). Each thread sets the priority, then runs
 * its task.
 */
public class PriorityThreadFactory implements ThreadFactory {
    public String threadName;
    public int priority;

    @Override
    public Thread newThread(final Runnable runnable) {
        return new Thread(() -> {
            Process.setThreadPriority(priority);
            runnable.run();
        }, threadName);
    }
}
