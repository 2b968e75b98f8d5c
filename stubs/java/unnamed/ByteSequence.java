// Stand-in for protobuf-javalite ByteString (flattened into the app; not on the build): the bytes
// type the writer roles take.
package unnamed;

public abstract class ByteSequence implements java.io.Serializable {
    /** ByteString.EMPTY: the sequence with no bytes. */
    public static final ByteSequence EMPTY = new ArrayBytes(new byte[0]);

    /** ByteString.wrap: a sequence over the given array (not copied). */
    public static ByteSequence wrap(byte[] bytes) {
        return new ArrayBytes(bytes);
    }

    public abstract int size();

    /** Byte at index, without a range check (callers check against size()). */
    public abstract byte internalByteAt(int index);

    /** ByteString.LiteralByteString role: bytes held in one array. */
    static final class ArrayBytes extends ByteSequence {
        final byte[] bytes;

        ArrayBytes(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        public int size() {
            return bytes.length;
        }

        @Override
        public byte internalByteAt(int index) {
            return bytes[index];
        }
    }
}
