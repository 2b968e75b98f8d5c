/*
 * Closeable source exposing an okio Timeout and a read into a Buffer that takes a count.
 */
package unnamed;

import java.io.Closeable;
import okio.Buffer;
import okio.Timeout;

public interface BufferedSource extends Closeable {
    Timeout timeout();

    long read(Buffer buffer, long count);
}
