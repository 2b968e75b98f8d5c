package unnamed;

import java.io.Closeable;
import java.util.ArrayDeque;

/**
 * Role of an idle-connection pool's clean-up loop (OkHttp 3.x RealConnectionPool) for
 * SwitchRunnable2 kind 16: entries, keep-alive interval, idle limit and the running flag. Nothing
 * in the program builds kind 16. Local because the served okhttp 3.14.9 keeps these fields
 * (connections, keepAliveDurationNs, maxIdleConnections, cleanupRunning) private or package-private.
 */
public abstract class ThrottledQueue {
    public final ArrayDeque<PendingEntry> queue = new ArrayDeque<>();
    public long interval;
    public int maxConcurrent;
    public boolean running;

    /** Nanoseconds the entry is still in use (0 or less when idle). */
    public abstract long delayOf(PendingEntry entry, long nowNanos);

    /** One pooled entry: when it became idle and what closing it releases. */
    public static class PendingEntry {
        public long enqueuedAt;
        public Closeable resource;
    }
}
