/*
 * Presents a ByteBuffer as an InputStream. Reading, skipping and available all use or move the
 * buffer's own position and remaining count, so the stream and any other holder of the buffer
 * share one cursor. mark records the current position and reset returns to it. The readLimit
 * argument is ignored, so a mark stays usable however far reading goes.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream {
    public final ByteBuffer buffer;
    /**
     * -1 means no mark has been set, and reset throws until mark is called.
     */
    public int markPosition = -1;

    public ByteBufferInputStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public final int available() {
        return this.buffer.remaining();
    }

    public final synchronized void mark(int readLimit) {
        this.markPosition = this.buffer.position();
    }

    public final boolean markSupported() {
        return true;
    }

    public final int read() {
        ByteBuffer byteBuffer = this.buffer;
        // Masking with 255 maps the signed byte to 0..255, so a stored -1 byte reads as 255 and
        // not as the -1 end-of-stream value.
        return byteBuffer.hasRemaining() ? byteBuffer.get() & 255 : -1;
    }

    public final synchronized void reset() throws IOException {
        int i = this.markPosition;
        if (i != -1) {
            ((Buffer) this.buffer).position(i);
        } else {
            throw new IOException("Cannot reset to unset mark position");
        }
    }

    public final long skip(long j) {
        ByteBuffer byteBuffer = this.buffer;
        if (!byteBuffer.hasRemaining()) {
            return 0;
        }
        // Clamped to what remains: skipping 100 with 30 left moves 30 and returns 30. The sum fits
        // in an int because it never passes the limit.
        long min = Math.min((long) byteBuffer.remaining(), j);
        ((Buffer) byteBuffer).position((int) (((long) byteBuffer.position()) + min));
        return min;
    }

    public final int read(byte[] bArr, int i, int i2) {
        ByteBuffer byteBuffer = this.buffer;
        if (!byteBuffer.hasRemaining()) {
            return -1;
        }
        // Asking for 10 bytes with 4 left copies 4 into bArr at offset i and returns 4.
        i2 = Math.min(i2, byteBuffer.remaining());
        byteBuffer.get(bArr, i, i2);
        return i2;
    }
}
