package unnamed;

import java.io.Closeable;

/**
 * A closeable source that exposes a Timeout alongside its read call.
 */
public interface BufferedSource extends Closeable {
    Timeout timeout();

    long read(Buffer2 buffer, long count);
}
