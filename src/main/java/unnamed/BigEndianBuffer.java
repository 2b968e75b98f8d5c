/*
 * Wraps a ByteBuffer in two roles. As a DataReader it reads unsigned bytes and 16-bit values
 * most-significant byte first, and clamps reads and skips to the bytes left. As a Glide cache-key
 * updater it feeds the key bytes, then an eight-byte long, into a digest.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class BigEndianBuffer implements DataReader, com.bumptech.glide.load.Option.CacheKeyUpdater {
    public final ByteBuffer buffer;

    public BigEndianBuffer(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
        // Forces big-endian order on the passed buffer, whatever order the caller set, so
        // getUInt16 and putLong put the high byte first.
        this.buffer.order(ByteOrder.BIG_ENDIAN);
    }

    public BigEndianBuffer() {
        // Eight bytes hold exactly one long for update; a new ByteBuffer is big-endian.
        this.buffer = ByteBuffer.allocate(8);
    }

    @Override
    public int read(byte[] bytes, int remaining) {
        // The request is clamped to what is left; with 0 bytes left the result is -1, not 0, even
        // for a non-empty array.
        remaining = Math.min(remaining, this.buffer.remaining());
        if (remaining == 0) {
            return -1;
        }
        this.buffer.get(bytes, 0, remaining);
        return remaining;
    }

    @Override
    public long skip(long n) {
        // Returns how many bytes were skipped: asking for 10 with 4 left moves the position by 4
        // and returns 4.
        final int min = (int)Math.min(this.buffer.remaining(), n);
        ((Buffer) this.buffer).position(this.buffer.position() + min);
        return min;
    }

    @Override
    public short getUInt8() throws UnexpectedEndOfFileException {
        if (this.buffer.remaining() < 1) {
            throw new UnexpectedEndOfFileException();
        }
        return (short)(this.buffer.get() & 0xFF);
    }

    @Override
    public int getUInt16() throws UnexpectedEndOfFileException {
        // Java evaluates the left call first, so that byte is the high one: bytes 0x12 then 0x34
        // give 0x1234.
        return this.getUInt8() << 8 | this.getUInt8();
    }

    @Override
    public void update(byte[] array, Object value, MessageDigest messageDigest) {
        messageDigest.update(array);
        // The buffer is shared across calls, so it is locked. Rewinding to 0 before putLong makes
        // the first eight bytes of array() hold this value. The value must be a Long or the cast
        // throws.
        synchronized (this.buffer) {
            ((Buffer) this.buffer).position(0);
            messageDigest.update(this.buffer.putLong((Long) value).array());
        }
    }
}
