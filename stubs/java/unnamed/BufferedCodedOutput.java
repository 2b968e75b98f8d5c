// Stand-in for protobuf-javalite CodedOutputStream.OutputStreamEncoder (not served): a buffered
// encoder over an OutputStream. position is the number of bytes waiting in the buffer; flush
// writes them out. The write methods emit the protobuf wire format.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class BufferedCodedOutput {
    public final OutputStream out;
    public final byte[] buffer;
    public int position;

    public BufferedCodedOutput(OutputStream out, int bufferSize) {
        this.out = out;
        this.buffer = new byte[Math.max(bufferSize, 16)];
    }

    public void flush() throws IOException {
        if (position > 0) {
            out.write(buffer, 0, position);
            position = 0;
        }
    }

    public void writeRawByte(int value) throws IOException {
        if (position == buffer.length) {
            flush();
        }
        buffer[position++] = (byte) value;
    }

    public void writeRawBytes(byte[] bytes) throws IOException {
        for (byte b : bytes) {
            writeRawByte(b);
        }
    }

    public void writeVarint(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            writeRawByte((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    public void writeTag(int fieldNumber, int wireType) throws IOException {
        writeVarint((fieldNumber << 3) | wireType);
    }

    public void writeFixed32(int value) throws IOException {
        for (int i = 0; i < 4; i++) {
            writeRawByte((value >>> (8 * i)) & 0xFF);
        }
    }

    public void writeFixed64(long value) throws IOException {
        for (int i = 0; i < 8; i++) {
            writeRawByte((int) ((value >>> (8 * i)) & 0xFF));
        }
    }

    /** A length-delimited field (wire type 2). */
    public void writeLengthDelimited(int fieldNumber, byte[] bytes) throws IOException {
        writeTag(fieldNumber, 2);
        writeVarint(bytes.length);
        writeRawBytes(bytes);
    }

    public void writeString(int fieldNumber, String value) throws IOException {
        writeLengthDelimited(fieldNumber, value.getBytes(StandardCharsets.UTF_8));
    }
}
