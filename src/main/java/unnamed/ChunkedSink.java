/*
 * Writes a body in HTTP chunked transfer coding onto a connection's buffered sink. Each write
 * emits the byte count in hex, CRLF, the bytes and CRLF, and close emits the terminating
 * zero-length chunk. The timeout wraps the connection sink's own timeout so that close can detach
 * it.
 */
package unnamed;

public final class ChunkedSink implements Sink {
    public final Vy connection;
    public final DelegatingTimeout timeout;
    public boolean closed;

    public ChunkedSink(Vy connection) {
        this.connection = connection;
        timeout = new DelegatingTimeout(connection.sink.timeout());
    }

    @Override
    public final Timeout timeout() {
        return timeout;
    }

    @Override
    public final synchronized void close() {
        if (closed) {
            return;
        }
        closed = true;
        // zero-length chunk terminates the body
        connection.sink.writeUtf8("0\r\n\r\n");
        // The wrapper's delegate is swapped to Timeout.NONE before a() and b() are called on the
        // old delegate, so later calls through this sink's timeout no longer reach the
        // connection's timeout.
        DelegatingTimeout delegate = timeout;
        Timeout delegate2 = delegate.delegate;
        delegate.delegate = Timeout.NONE;
        delegate2.a();
        delegate2.b();
        // The connection state is set only after the terminator is written; a second close returns
        // early and leaves it unchanged.
        this.connection.state = 3;
    }

    @Override
    public final synchronized void flush() {
        if (closed) {
            return;
        }
        connection.sink.flush();
    }

    @Override
    public final void write(Buffer2 source, long byteCount) {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        // A zero count writes nothing, because a "0" size line here would end the body early.
        if (byteCount == 0) return;

        Vy connection = this.connection;
        // Chunk size line: for example, 300 bytes gives "12c" followed by CRLF before the data.
        connection.sink.writeHexadecimalUnsignedLong(byteCount);
        BufferedSink sink = connection.sink;
        sink.writeUtf8("\r\n");
        sink.write(source, byteCount);
        sink.writeUtf8("\r\n");
    }
}
