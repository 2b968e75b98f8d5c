// Local bytes type of the app's flattened protobuf-javalite internals (the copy shaded into
// datastore-preferences-core, whose 1.0.0 jar is on the build): ByteString as the writer roles, JavaType
// and ChunkedByteOutput take it. Local because they call wrap(byte[]) and internalByteAt, which the served
// androidx.datastore.preferences.protobuf.ByteString keeps package-private.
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
