/*
 * Closeable handle that opens a writable SupportSQLiteDatabase and toggles write-ahead logging.
 */
package unnamed;

import java.io.Closeable;

public interface DatabaseOpenHelper extends Closeable {
    androidx.sqlite.db.SupportSQLiteDatabase getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
