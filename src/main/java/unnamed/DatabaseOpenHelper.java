package unnamed;

import java.io.Closeable;

/**
 * Hands out a writable database; close() comes from Closeable.
 */
public interface DatabaseOpenHelper extends Closeable {
    ConfigVisitor getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
