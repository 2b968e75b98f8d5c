/*
 * Reads unsigned 16-bit and 8-bit values and raw bytes from a source, or skips bytes.
 */
package unnamed;

import java.io.IOException;

public interface DataReader {
    int getUInt16() throws IOException;

    short getUInt8() throws IOException;

    int read(byte[] bytes, int num) throws IOException;

    long skip(long num) throws IOException;
}
