/*
 * Schedules timeouts on a shared queue that a background watchdog thread drains. enter links this
 * node into a singly linked list hanging off the static sentinel head, kept sorted by timeoutAt,
 * and exit or cancelScheduled unlinks it again. takeExpired hands back the front node once its
 * time has passed, or head after a full idle period with nothing queued. Every queue change and
 * wait holds the AsyncTimeout.class monitor, and each enter must be matched by one exit before the
 * next enter.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class AsyncTimeout extends Timeout {
    /**
     * How long takeExpired waits on an empty queue before returning head: 60 seconds, kept as
     * 60,000 ms here and 60,000,000,000 ns below.
     */
    public static final long idleTimeoutMillis = TimeUnit.SECONDS.toMillis(60);
    public static final long idleTimeoutNanos = TimeUnit.MILLISECONDS.toNanos(idleTimeoutMillis);
    /**
     * True from enter to exit only when enter actually queued this node; a second enter without an
     * exit throws.
     */
    public boolean scheduled;
    public AsyncTimeout next;
    /**
     * Absolute System.nanoTime() value at which this node expires.
     */
    public long timeoutAt;
    /**
     * Sentinel created by the first enter that schedules; its next is the node with the earliest
     * timeout.
     */
    public static AsyncTimeout head;

    public void onTimeout() {
    }

    // Must be called while holding the class lock. Returns the expired node, head once the
    // queue stayed idle for the whole idle timeout, or null when the caller should poll again.
    public static AsyncTimeout takeExpired() throws InterruptedException {
        AsyncTimeout node2 = head.next;
        if (node2 == null) {
            long startNs = System.nanoTime();
            AsyncTimeout.class.wait(idleTimeoutMillis);
            // Returns head only if the queue is still empty and the full idle time has passed; an
            // early wakeup, such as the notify from enter, yields null so the caller polls again.
            return (head.next != null || System.nanoTime() - startNs < idleTimeoutNanos) ? null : head;
        }
        long waitNs = node2.timeoutAt - System.nanoTime();
        if (waitNs > 0) {
            // Splits the wait for Object.wait: 2,500,000 ns becomes 2 ms plus 500,000 ns.
            long waitMillis = waitNs / 1000000;
            AsyncTimeout.class.wait(waitMillis, (int) (waitNs - (1000000 * waitMillis)));
            return null;
        }
        // The front node has expired: unlink it and clear its next so it no longer points into the
        // queue.
        head.next = node2.next;
        node2.next = null;
        return node2;
    }

    public final void enter() {
        if (this.scheduled) {
            throw new IllegalStateException("Unbalanced enter/exit");
        }
        long timeoutNanos = this.timeoutNanos;
        boolean hasDeadline = this.hasDeadline;
        // With neither a timeout nor a deadline nothing is queued and scheduled stays false, so
        // exit then reports no timeout.
        if (timeoutNanos == 0 && !hasDeadline) {
            return;
        }
        this.scheduled = true;
        synchronized (AsyncTimeout.class) {
            if (head == null) {
                head = new AsyncTimeout();
                Thread watchdogThread = new WatchdogThread("Okio Watchdog");
                watchdogThread.setDaemon(true);
                watchdogThread.start();
            }
            long startNs = System.nanoTime();
            if (timeoutNanos != 0 && hasDeadline) {
                // Takes the sooner of the two: a 5 s timeout with a deadline 3 s away gives
                // timeoutAt = now + 3 s.
                this.timeoutAt = Math.min(timeoutNanos, deadlineNanos() - startNs) + startNs;
            } else if (timeoutNanos != 0) {
                this.timeoutAt = timeoutNanos + startNs;
            } else if (hasDeadline) {
                this.timeoutAt = deadlineNanos();
            } else {
                throw new AssertionError();
            }
            // Ordering by time left relative to startNs, not by raw timeoutAt, stays correct even
            // if nanoTime wraps around.
            long remainingNanos = this.timeoutAt - startNs;
            // Keep the queue sorted by time left until timeout
            AsyncTimeout prev = head;
            // The strict comparison places a new node after any queued nodes with the same time
            // left.
            while (true) {
                AsyncTimeout asyncTimeout = prev.next;
                if (asyncTimeout == null) {
                    break;
                } else if (remainingNanos < asyncTimeout.timeoutAt - startNs) {
                    break;
                } else {
                    prev = prev.next;
                }
            }
            this.next = prev.next;
            prev.next = this;
            // Only a new front node changes how long the waiting watchdog should sleep, so only
            // then is it woken.
            if (prev == head) {
                AsyncTimeout.class.notify();
            }
        }
    }

    public final void exit(boolean throwOnTimeout) throws IOException {
        boolean timedOut = cancelScheduled();
        if (timedOut && throwOnTimeout) {
            throw newTimeoutException(null);
        }
    }

    public final boolean cancelScheduled() {
        boolean inFront;
        if (!this.scheduled) {
            return false;
        }
        this.scheduled = false;
        synchronized (AsyncTimeout.class) {
            AsyncTimeout prev = head;
            while (true) {
                // Reaching the end without finding this node means takeExpired already removed it,
                // so it timed out and true is returned.
                if (prev == null) {
                    inFront = true;
                    break;
                } else if (prev.next == this) {
                    prev.next = this.next;
                    this.next = null;
                    inFront = false;
                    break;
                } else {
                    prev = prev.next;
                }
            }
        }
        return inFront;
    }

    /**
     * Builds the exception that exit throws; cause is attached only when non-null.
     */
    public IOException newTimeoutException(IOException cause) {
        InterruptedIOException ioe = new InterruptedIOException("timeout");
        if (cause != null) {
            ioe.initCause(cause);
        }
        return ioe;
    }
}
