/*
 * Holds a byte buffer used either to feed an integer option into a Glide cache-key digest or to
 * read big-endian shorts from wrapped bytes.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class IntegerCacheKey implements TaskCallback, com.bumptech.glide.load.Option.CacheKeyUpdater {

    public final ByteBuffer buffer;

    public IntegerCacheKey() {
        this.buffer = ByteBuffer.allocate(Integer.SIZE / Byte.SIZE);
    }

    public IntegerCacheKey(byte[] data, int length) {
        this.buffer = (ByteBuffer) ((Buffer) ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN)).limit(length);
    }

    public IntegerCacheKey(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    public short shortAt(int offset) {
        // Returns -1 when fewer than two bytes remain past offset: with 5 remaining, offset 4
        // gives -1 and offset 3 reads a short.
        return (buffer.remaining() - offset >= Short.SIZE / Byte.SIZE) ? buffer.getShort(offset) : -1;
    }

    @Override
    public void update(byte[] bytes, Object o, MessageDigest messageDigest) {
        // A null value adds nothing; otherwise the key bytes go in, then the integer as four
        // big-endian bytes, with the lock guarding reuse of the shared buffer.
        Integer num = (Integer) o;
        if (num != null) {
            messageDigest.update(bytes);
            synchronized (buffer) {
                ((Buffer) buffer).position(0);
                messageDigest.update(buffer.putInt(num).array());
            }
        }
    }

    @Override
    public void release2() {

    }

    @Override
    public Object getResult() {
        ((Buffer) buffer).position(0);
        return buffer;
    }
}
