/*
 * Reads primitive values from a wrapped stream in a selectable byte order and counts the bytes
 * consumed. Each read method adds its width to position and pulls bytes from an internal
 * DataInputStream. Multi-byte integers are assembled by hand, so the byteOrder field, which
 * callers may change between reads, decides how each value is put together. Floats and doubles
 * reuse readInt and readLong. mark, reset and skipBytes are unsupported, so skipFully is the way
 * to move forward.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public class EndianInputStream extends InputStream implements DataInput {
    public static final ByteOrder BIG_ENDIAN_ORDER = ByteOrder.BIG_ENDIAN;
    public static final ByteOrder LITTLE_ENDIAN_ORDER = ByteOrder.LITTLE_ENDIAN;
    /**
     * Big-endian unless the caller chooses otherwise. ByteOrder has only two instances, so the
     * "Invalid byte order" branches below are reached only when this field is null.
     */
    public ByteOrder byteOrder;
    public final DataInputStream input;
    /**
     * Running count of bytes consumed through this object. Most methods add their width before
     * reading, while the bulk read adds only the count actually returned.
     */
    public int position;
    /**
     * Scratch buffer for skipFully, created at 8192 bytes the first time it is needed and then
     * reused.
     */
    public byte[] skipBuffer;

    @Override // java.io.InputStream
    public final int available() throws IOException {
        return this.input.available();
    }

    public EndianInputStream(InputStream inputStream) {
        this(inputStream, ByteOrder.BIG_ENDIAN);
    }

    public EndianInputStream(byte[] bArr) {
        this(new ByteArrayInputStream(bArr), ByteOrder.BIG_ENDIAN);
    }

    /**
     * The one-argument constructors delegate here with big-endian order; the byte-array form first
     * wraps the array in a ByteArrayInputStream.
     */
    public EndianInputStream(InputStream inputStream, ByteOrder byteOrder2) {
        this.byteOrder = ByteOrder.BIG_ENDIAN;
        this.input = new DataInputStream(inputStream);
        this.input.mark(0);
        this.position = 0;
        this.byteOrder = byteOrder2;
    }

    @Override // java.io.DataInput
    public final void readFully(byte[] bArr) throws IOException {
        // Counts the full array length, because DataInputStream.readFully either fills the array
        // or throws EOFException.
        this.position += bArr.length;
        this.input.readFully(bArr);
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        int read = this.input.read(bArr, i, i2);
        if (read > 0) {
            this.position += read;
        }
        return read;
    }

    @Override // java.io.DataInput
    public final boolean readBoolean() throws IOException {
        this.position++;
        return this.input.readBoolean();
    }

    @Override // java.io.DataInput
    public final byte readByte() throws IOException {
        this.position++;
        int read = this.input.read();
        // read returns -1 at end of stream; this is turned into EOFException instead of being
        // returned as a byte.
        if (read >= 0) {
            return (byte) read;
        }
        throw new EOFException();
    }

    @Override // java.io.DataInput
    public final char readChar() throws IOException {
        this.position += 2;
        char c = this.input.readChar();
        // DataInputStream reads chars big-endian, so the value is byte-swapped for little-endian
        // order; for example, bytes 0x41 0x00 give 'A' in little-endian order.
        return this.byteOrder == LITTLE_ENDIAN_ORDER ? Character.reverseBytes(c) : c;
    }

    @Override // java.io.DataInput
    public final double readDouble() throws IOException {
        return Double.longBitsToDouble(readLong());
    }

    @Override // java.io.DataInput
    public final float readFloat() throws IOException {
        return Float.intBitsToFloat(readInt());
    }

    @Override // java.io.DataInput
    public final void readFully(byte[] bArr, int i, int i2) throws IOException {
        this.position += i2;
        this.input.readFully(bArr, i, i2);
    }

    @Override // java.io.DataInput
    public final int readInt() throws IOException {
        this.position += 4;
        int read = this.input.read();
        int read2 = this.input.read();
        int read3 = this.input.read();
        int read4 = this.input.read();
        // If any byte is -1 the OR is negative, so this single test catches end of stream at any
        // of the four positions.
        if ((read | read2 | read3 | read4) < 0) {
            throw new EOFException();
        }
        ByteOrder byteOrder2 = this.byteOrder;
        // Bytes 01 02 03 04 give 0x04030201 in little-endian order and 0x01020304 in big-endian
        // order.
        if (byteOrder2 == LITTLE_ENDIAN_ORDER) {
            return (read4 << 24) + (read3 << 16) + (read2 << 8) + read;
        }
        if (byteOrder2 == BIG_ENDIAN_ORDER) {
            return (read << 24) + (read2 << 16) + (read3 << 8) + read4;
        }
        throw new IOException("Invalid byte order: " + this.byteOrder);
    }

    @Override // java.io.DataInput
    public final String readLine() {
        return null;
    }

    @Override // java.io.DataInput
    public final long readLong() throws IOException {
        this.position += 8;
        int read = this.input.read();
        int read2 = this.input.read();
        int read3 = this.input.read();
        int read4 = this.input.read();
        int read5 = this.input.read();
        int read6 = this.input.read();
        int read7 = this.input.read();
        int read8 = this.input.read();
        if ((read | read2 | read3 | read4 | read5 | read6 | read7 | read8) < 0) {
            throw new EOFException();
        }
        ByteOrder byteOrder2 = this.byteOrder;
        if (byteOrder2 == LITTLE_ENDIAN_ORDER) {
            // Each byte is cast to long before shifting so the upper four bytes survive; an int
            // shift of 32 or more would wrap around.
            return ((long) read8 << 56) + ((long) read7 << 48) + ((long) read6 << 40) + ((long) read5 << 32) + ((long) read4 << 24) + ((long) read3 << 16) + ((long) read2 << 8) + read;
        }
        if (byteOrder2 == BIG_ENDIAN_ORDER) {
            return ((long) read << 56) + ((long) read2 << 48) + ((long) read3 << 40) + ((long) read4 << 32) + ((long) read5 << 24) + ((long) read6 << 16) + ((long) read7 << 8) + read8;
        }
        throw new IOException("Invalid byte order: " + this.byteOrder);
    }

    @Override // java.io.DataInput
    public final short readShort() throws IOException {
        this.position += 2;
        int read = this.input.read();
        int read2 = this.input.read();
        if ((read | read2) < 0) {
            throw new EOFException();
        }
        ByteOrder byteOrder2 = this.byteOrder;
        if (byteOrder2 == LITTLE_ENDIAN_ORDER) {
            // The result is signed: bytes 0xFF 0x7F give 0x7FFF (32767) in little-endian order and
            // 0xFF7F, which is -129, in big-endian order.
            return (short) ((read2 << 8) + read);
        }
        if (byteOrder2 == BIG_ENDIAN_ORDER) {
            return (short) ((read << 8) + read2);
        }
        throw new IOException("Invalid byte order: " + this.byteOrder);
    }

    @Override // java.io.DataInput
    public final String readUTF() throws IOException {
        // The two bytes counted here are the length prefix that DataInputStream.readUTF reads
        // before the string body.
        this.position += 2;
        String utf = this.input.readUTF();
        this.position += modifiedUtfLength(utf);
        return utf;
    }

    /**
     * Works out the encoded body length from the decoded string using modified UTF-8 widths; for
     * example, "aé" counts 1 + 2 = 3 bytes.
     */
    private static int modifiedUtfLength(String s) {
        int len = 0;
        for (int k = 0; k < s.length(); k++) {
            char c = s.charAt(k);
            // The character 0 falls outside the one-byte range and counts as 2, which matches how
            // modified UTF-8 encodes it.
            len += (c >= 0x0001 && c <= 0x007F) ? 1 : (c <= 0x07FF ? 2 : 3);
        }
        return len;
    }

    @Override // java.io.DataInput
    public final int readUnsignedByte() throws IOException {
        this.position++;
        return this.input.readUnsignedByte();
    }

    @Override // java.io.DataInput
    public final int readUnsignedShort() throws IOException {
        this.position += 2;
        int read = this.input.read();
        int read2 = this.input.read();
        if ((read | read2) < 0) {
            throw new EOFException();
        }
        ByteOrder byteOrder2 = this.byteOrder;
        if (byteOrder2 == LITTLE_ENDIAN_ORDER) {
            // Same assembly as readShort but without the cast, so the result stays in 0 to 65535;
            // for example, 0xFF 0xFF gives 65535.
            return (read2 << 8) + read;
        }
        if (byteOrder2 == BIG_ENDIAN_ORDER) {
            return (read << 8) + read2;
        }
        throw new IOException("Invalid byte order: " + this.byteOrder);
    }

    @Override // java.io.DataInput
    public final int skipBytes(int i) {
        // Because this is unsupported, DataInput callers must use skipFully to move forward.
        throw new UnsupportedOperationException("skipBytes is currently unsupported");
    }

    @Override // java.io.InputStream
    public final void mark(int i) {
        throw new UnsupportedOperationException("Mark is currently unsupported");
    }

    @Override // java.io.InputStream
    public final void reset() {
        throw new UnsupportedOperationException("Reset is currently unsupported");
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        this.position++;
        return this.input.read();
    }

    /**
     * Advances exactly i bytes or throws EOFException, and position grows only after the whole
     * amount has been skipped.
     */
    public final void skipFully(int i) throws IOException {
        int skip;
        int skippedTotal = 0;
        while (skippedTotal < i) {
            DataInputStream dataInputStream = this.input;
            int remaining = i - skippedTotal;
            do {
                // skip may move fewer bytes than asked, so the outer loop repeats with the
                // remaining count.
                skip = (int) dataInputStream.skip((long) remaining);
                if (skip <= 0) {
                    // skip() made no progress, so read the bytes into a scratch buffer instead
                    byte[] bArr = this.skipBuffer;
                    if (bArr == null) {
                        bArr = new byte[8192];
                        this.skipBuffer = bArr;
                    }
                    // Reads at most 8192 bytes per pass; for example, skipping 10000 bytes while
                    // skip makes no progress reads 8192 bytes and then 1808.
                    skip = dataInputStream.read(bArr, 0, Math.min(8192, remaining));
                    if (skip == -1) {
                        throw new EOFException(StringUtils.concatWithInt("Reached EOF while skipping ", i, " bytes."));
                    }
                }
            } while (skip == 0);
            // The inner loop exits only with a positive count, so every pass of the outer loop
            // makes progress.
            skippedTotal += skip;
        }
        this.position += skippedTotal;
    }
}
