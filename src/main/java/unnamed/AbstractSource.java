/*
 * Counts the bytes read from a connection's underlying source and ends the stream when a read
 * fails. The timeout wraps the source's own timeout so that `endSource` can detach it. `endSource`
 * moves the connection from state 5 to state 6 and notifies the listener. Calling it again in
 * state 6 does nothing.
 */
package unnamed;

import java.io.IOException;

public abstract class AbstractSource implements ReadableSource {
    public boolean closed;
    public final StreamConnection connection;
    public final DelegatingTimeout timeout;
    public long bytesRead;

    public AbstractSource(final StreamConnection connection) {
        this.connection = connection;
        // The source's timeout is wrapped rather than used directly so that `endSource` can swap
        // the delegate to NONE without touching the source.
        this.timeout = new DelegatingTimeout(connection.source.timeout());
        this.bytesRead = 0L;
    }

    @Override
    public final IoTimeout timeout() {
        return this.timeout;
    }

    /**
     * The listener receives `!b`, so the failing read below, which passes false, reports true. Any
     * state other than 5 or 6 throws.
     */
    public final void endSource(final boolean b, final IOException ex) {
        final StreamConnection connection = this.connection;
        final int e = connection.state;
        if (e == 6) {
            return;
        }
        if (e == 5) {
            final DelegatingTimeout timeout = this.timeout;
            final IoTimeout delegate = timeout.delegate;
            timeout.delegate = IoTimeout.NONE;
            delegate.clearDeadline();
            delegate.clearTimeout();
            connection.state = 6;
            final ConnectionListener b2 = connection.listener;
            if (b2 != null) {
                b2.onStreamFinished(!b, connection, ex);
            }
            return;
        }
        throw new IllegalStateException("state: " + connection.state);
    }

    @Override
    public long read(final SegmentBuffer b, final long n) throws IOException {
        try {
            final long read = connection.source.read(b, n);
            // Only positive counts are added, so an end-of-stream result of -1 never lowers the
            // total.
            if (read > 0L) {
                bytesRead += read;
            }
            return read;
        } catch (IOException ex) {
            // The stream is finished before the exception is rethrown, so the listener hears of
            // the failure even if the caller swallows it.
            endSource(false, ex);
            throw ex;
        }
    }
}
