/*
 * Lets a caller read one HTTP/2 header block as a single continuous byte stream. The length, flags
 * and streamId fields describe the current frame. bytesLeft counts the payload bytes left in that
 * frame. Once bytesLeft reaches zero, read() skips the padding and then either reports the end,
 * when the END_HEADERS flag (4) was set, or reads the next frame header. Any later frame must be
 * type 9 with an unchanged stream id. All fields start at zero, so unless they are set before the
 * first read, that read begins by parsing a frame header.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reads a header block that may span several CONTINUATION frames. The returned byte count only
 * includes bytes of the header block; it excludes frame headers.
 */
public final class Http2ContinuationSource implements BufferedSource {
    public final ByteSource source;

    public int length;
    public byte flags;
    public int streamId;

    public int bytesLeft;
    public short padding;

    public Http2ContinuationSource(ByteSource source) {
        this.source = source;
    }

    @Override public long read(BufferChunk sink, long byteCount) {
        while (true) {
            if (bytesLeft == 0) {
                source.skip(padding);
                padding = 0;
                if ((flags & 4) != 0) return -1; // END_HEADERS: the header block is complete.
                int previousStreamId = streamId;
                // The 24-bit frame length becomes both the total and the remaining payload count.
                length = bytesLeft = FrameReader.readMedium(source);
                byte frameType = (byte) (source.readByte() & 0xff);
                flags = (byte) (source.readByte() & 0xff);
                Logger logger = FrameReader.logger;
                if (logger.isLoggable(Level.FINE)) logger.fine(FrameUtil.formatFrame(true, streamId, length, frameType, flags));
                streamId = source.readInt() & 0x7fffffff;
                if (frameType != 9) { // CONTINUATION frame type
                    FrameUtil.fail("%s != TYPE_CONTINUATION", frameType);
                    // fail is expected to throw; throw null ends the branch and would raise a
                    // NullPointerException if fail ever returned.
                    throw null;
                }
                if (streamId != previousStreamId) {
                    FrameUtil.fail("TYPE_CONTINUATION streamId changed");
                    throw null;
                }
            } else {
                // Each read is capped at the frame's remaining payload, so the next frame header
                // is never handed out as data. For example, byteCount 8192 with bytesLeft 100
                // reads at most 100 bytes.
                long read = source.read(sink, Math.min(byteCount, bytesLeft));
                if (read == -1) return -1;
                bytesLeft -= read;
                return read;
            }
        }
    }

    @Override public TimeoutBase timeout() {
        return source.timeout();
    }

    @Override public void close() {
        // Does nothing.
    }
}
