package unnamed;

import java.io.IOException;

/**
 * Stored data could not be read back (its file is corrupt).
 */
public class DataCorruptionException extends IOException {
    public DataCorruptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
