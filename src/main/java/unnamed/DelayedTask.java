/*
 * Base runnable holding a delay in milliseconds and a Logger2 callback for subclasses.
 */
package unnamed;

public abstract class DelayedTask implements Runnable {
    public Logger2 callback;
    public long delayMillis;

    public DelayedTask(long j, Logger2 logger2) {
        this.delayMillis = j;
        this.callback = logger2;
    }
}
