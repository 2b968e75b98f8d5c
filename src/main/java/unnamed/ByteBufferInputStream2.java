/*
 * InputStream over a slice of a ByteBufferHolder's buffer, so reads move the slice's own position
 * and not the holder's. mark and reset use the buffer's mark, and a reset with no mark set becomes
 * an IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.InvalidMarkException;

public final class ByteBufferInputStream2 extends InputStream {
    public final ByteBuffer buffer;

    public ByteBufferInputStream2(ByteBufferHolder holder) {
        this.buffer = holder.buffer.slice();
    }

    @Override // java.io.InputStream
    public final int available() {
        return this.buffer.remaining();
    }

    /**
     * The read limit is ignored because all the data is already in memory.
     */
    @Override // java.io.InputStream
    public final void mark(int i) {
        ((Buffer) this.buffer).mark();
    }

    @Override // java.io.InputStream
    public final boolean markSupported() {
        return true;
    }

    @Override // java.io.InputStream
    public final int read() {
        ByteBuffer byteBuffer = this.buffer;
        if (!byteBuffer.hasRemaining()) {
            return -1;
        }
        // Masking with 255 turns a signed byte such as -1 into 255, so results stay in 0..255 and
        // -1 keeps meaning end of stream.
        return byteBuffer.get() & 255;
    }

    @Override // java.io.InputStream
    public final void reset() throws IOException {
        try {
            ((Buffer) this.buffer).reset();
        } catch (InvalidMarkException e) {
            throw new IOException(e);
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr, int i, int i2) {
        ByteBuffer byteBuffer = this.buffer;
        if (!byteBuffer.hasRemaining()) {
            return -1;
        }
        // Copies no more than is left: asking for 100 bytes when 30 remain copies 30 and returns
        // 30.
        int min = Math.min(i2, byteBuffer.remaining());
        byteBuffer.get(bArr, i, min);
        return min;
    }
}
