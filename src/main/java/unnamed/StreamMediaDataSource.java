/*
 * Exposes a SeekableStream to Android media APIs as a MediaDataSource of unknown size. readAt
 * keeps the stream's current offset in position, so reads that continue where the last one ended
 * skip seeking. A failed read or an IOException sets position to -1, which forces a seek on the
 * next call.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;

public final class StreamMediaDataSource extends MediaDataSource {
    public long position;
    public final SeekableStream stream;

    public  StreamMediaDataSource(SeekableStream stream) {
        super();
        this.stream = stream;
    }

    @Override
    public final void close() {
    }

    @Override
    public final long getSize() {
        // For MediaDataSource, -1 means the size is unknown.
        return -1L;
    }

    @Override
    public final int readAt(long position, byte[] data, int offset, int size) {
        // A zero-size request returns 0 without touching the stream, and a negative position
        // reports end of stream.
        if (size == 0) {
            return 0;
        }
        if (position < 0) {
            return -1;
        }

        long stored = 0;
        try {
            stored = this.position;
            SeekableStream steam = stream;

            if (stored != position)  {
                // Seeking past the remaining data of a valid position means end of stream.
                if (stored >= 0 && position >= stored + steam.input.available()) {
                    return -1;
                }

                steam.seek(position);
                this.position = position;
            }

            int available = stream.input.available();
            // The read is capped to the available byte count when that count is positive. For
            // example, size 4096 with 1000 bytes available reads at most 1000.
            int result = stream.read(data, offset,
                    ((available > 0 && size > available) ? available : size));

            if (result >= 0) {
                this.position += result;
                return result;
            }
        } catch (IOException ignored) {
        }

        this.position = -1;
        return -1;
    }
}
