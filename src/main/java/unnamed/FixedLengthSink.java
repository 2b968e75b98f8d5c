/*
 * Wraps a connection's sink so that exactly the declared number of bytes can pass through. write
 * forwards to owner.sink and counts down bytesRemaining, rejecting any write that would exceed it,
 * and close fails if the count has not reached zero. The timeout wraps the connection sink's
 * timeout and is detached on close.
 */
package unnamed;

import java.net.ProtocolException;

public final class FixedLengthSink implements Sink {
    public final Connection owner;
    public final DelegatingTimeout timeout;
    public long bytesRemaining;
    public boolean closed;
    public FixedLengthSink(Connection connection, long j) {
        owner = connection;
        timeout = new DelegatingTimeout(connection.sink.timeout());
        bytesRemaining = j;
    }
    @Override
    public final Timeout timeout() {
        return timeout;
    }
    @Override
    public final void close() {
        try {
            if (closed) {
                return;
            }
            // Marked closed before the length check, so a second close returns quietly even after
            // the first one threw.
            closed = true;
            if (bytesRemaining > 0L) {
                throw new ProtocolException("unexpected end of stream");
            }
            // The delegate is swapped to NONE before its deadline and timeout are cleared, and the
            // connection state becomes 3.
            DelegatingTimeout timeout = this.timeout;
            Timeout oldDelegate = timeout.delegate;
            timeout.delegate = Timeout.NONE;
            oldDelegate.clearDeadline();
            oldDelegate.clearTimeout();
            owner.state = 3;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    @Override
    public final void flush() {
        if (closed) {
            return;
        }
        owner.sink.flush();
    }
    @Override
    public final void write(Buffer2 source, long byteCount) {
        try {
            if (closed) {
                throw new IllegalStateException("closed");
            }
            long sourceSize = source.size;
            byte[] emptyBytes = ByteUtils.EMPTY_BYTES;
            if ((byteCount | 0) < 0 || 0 > sourceSize || sourceSize - 0 < byteCount) {
                throw new ArrayIndexOutOfBoundsException();
            }
            // With 10 bytes declared and 6 written, a write of 5 fails with "expected 4 bytes but
            // received 5".
            if (byteCount > bytesRemaining) {
                throw new ProtocolException("expected " + bytesRemaining + " bytes but received " + byteCount);
            }
            owner.sink.write(source, byteCount);
            bytesRemaining -= byteCount;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // rethrows checked exceptions from methods that do not declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
