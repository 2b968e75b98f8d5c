/*
 * Okio Sink that forwards write, flush, close and timeout straight to a required delegate. write,
 * flush and close are not final, so a subclass can override one of them to intercept data while
 * the others keep forwarding. toString wraps the delegate's text as ForwardingSink(...).
 */
package unnamed;

import java.io.IOException;
import okio.Buffer;
import okio.Sink;
import okio.Timeout;

public final class ForwardingSink implements Sink {
    public final Sink delegate;

    public ForwardingSink(Sink delegate) {
        // A null delegate fails at construction rather than on the first write.
        if (delegate == null) {
            throw new IllegalArgumentException("delegate == null");
        } else {
            this.delegate = delegate;
        }
    }

    public final Timeout timeout() {
        return this.delegate.timeout();
    }

    public void write(Buffer source, long byteCount) throws IOException {
        this.delegate.write(source, byteCount);
    }

    public void flush() throws IOException {
        this.delegate.flush();
    }

    public void close() throws IOException {
        this.delegate.close();
    }

    public final String toString() {
        return ForwardingSink.class.getSimpleName() + "(" + this.delegate.toString() + ")";
    }
}
