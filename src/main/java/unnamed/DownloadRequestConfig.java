/*
 * Holds database setup values (open helper factory, migration container, executors, context and
 * name) and answers range checks from two flags.
 */
package unnamed;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class DownloadRequestConfig {
    public final boolean enabled;
    public List items;
    public final SupportSQLiteOpenHelper.Factory factory;
    public final RoomDatabase.MigrationContainer callback;
    public final Executor ioExecutor;
    public final Executor callbackExecutor;
    public final boolean strict;
    public final Context context;
    public final String name;

    public DownloadRequestConfig(Context context, String name, SupportSQLiteOpenHelper.Factory factory, RoomDatabase.MigrationContainer callback, ArrayList entries, boolean option, RoomDatabase.JournalMode mode, Executor ioExecutor, Executor callbackExecutor, boolean enabled, boolean strict) {
        this.factory = factory;
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.ioExecutor = ioExecutor;
        this.callbackExecutor = callbackExecutor;
        this.enabled = enabled;
        this.strict = strict;
    }

    /**
     * Returns false only when from exceeds to and strict is set; otherwise it returns enabled
     * whatever the numbers. For example, from 5 and to 3 with strict true gives false, and with
     * strict false gives enabled. Equal values never count as reversed.
     */
    public final boolean isWithinRange(int from, int to) {
        if (from > to && this.strict) {
            return false;
        } else {
            return this.enabled;
        }
    }
}
