/*
 * Collects written bytes in memory as a list of filled chunks plus one current buffer that is
 * still being filled. Both write methods fill the buffer from position onward. When it runs out,
 * they call growBuffer, which files the buffer away as a ByteSequence chunk and starts a larger
 * one. flushedSize counts the bytes held in filed chunks, so flushedSize plus position is the
 * total written, which toString reports.
 */
package unnamed;

import java.io.OutputStream;
import java.util.ArrayList;

public final class ChunkedByteOutput extends OutputStream {
    public byte[] buffer;
    public final ArrayList<ByteSequence> chunks;
    /**
     * The size of the first buffer and the minimum size of every later one; zero is accepted.
     */
    public final int chunkSize;
    public int flushedSize;
    public int position;

    public ChunkedByteOutput(int initialBufferSize) {
        if (initialBufferSize < 0) {
            throw new IllegalArgumentException("Buffer size < 0");
        }
        this.chunkSize = initialBufferSize;
        this.chunks = new ArrayList<>();
        this.buffer = new byte[initialBufferSize];
    }

    @Override
    public final synchronized void write(byte[] source, int offset, int length) {
        byte[] bArr = this.buffer;
        int remainingSpace = bArr.length - this.position;
        if (length <= remainingSpace) {
            System.arraycopy(source, offset, bArr, this.position, length);
            this.position += length;
        } else {
            System.arraycopy(source, offset, bArr, this.position, remainingSpace);
            int remainingBytes = length - remainingSpace;
            growBuffer(remainingBytes);
            System.arraycopy(source, offset + remainingSpace, this.buffer, 0, remainingBytes);
            this.position = remainingBytes;
        }
    }

    @Override
    public final String toString() {
        String hexString = Integer.toHexString(System.identityHashCode(this));
        int i;
        // Only the size read is locked, so the two counters are read together even while other
        // threads write.
        synchronized (this) {
            i = this.flushedSize + this.position;
        }
        return String.format("<ByteString.Output@%s size=%d>", hexString, Integer.valueOf(i));
    }

    @Override
    public final synchronized void write(int b) {
        int i = this.position;
        byte[] bArr = this.buffer;
        if (i == bArr.length) {
            growBuffer(1);
        }
        byte[] bArr2 = this.buffer;
        int i2 = this.position;
        this.position = i2 + 1;
        bArr2[i2] = (byte) b;
    }

    /**
     * Both write methods call this while holding the lock, and only when the buffer has no room
     * left. The new size is the largest of chunkSize, the bytes still needed, and half of
     * everything filed so far, so buffers grow as output grows. Example: chunkSize 4, a full
     * 4-byte buffer and 10 pending bytes give flushedSize 4 and a new buffer of max(4, max(10, 2))
     * = 10.
     */
    public final void growBuffer(int i) {
        this.chunks.add(ByteSequence.wrap(this.buffer));
        int i2 = this.flushedSize + this.buffer.length;
        this.flushedSize = i2;
        this.buffer = new byte[Math.max(this.chunkSize, Math.max(i, i2 >>> 1))];
        this.position = 0;
    }
}
