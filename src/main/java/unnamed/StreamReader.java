package unnamed;

import java.io.IOException;

/**
 * Bulk reads of an image-header stream (Glide's header parser reader): read up to count bytes, or
 * skip bytes; both report how many were actually read or skipped.
 */
public interface StreamReader {
    int read(byte[] buffer, int count) throws IOException;

    long skip(long count) throws IOException;
}
