/*
 * Byte buffer whose toString decodes the collected bytes with the charset from a StrictLineSource
 * and drops a single trailing carriage return, so the bytes a, b, CR decode to "ab".
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class LineTrimmingByteStream extends ByteArrayOutputStream {
    public final StrictLineSource charsetConfig;

    public LineTrimmingByteStream(StrictLineSource charsetConfig, int size) {
        super(size);
        this.charsetConfig = charsetConfig;
    }

    @Override
    public final String toString() {
        int len = count;
        if (len > 0 && buf[len - 1] == (byte) '\r') {
            len--;
        }

        try {
            return new String(buf, 0, len, charsetConfig.charset.name());
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
