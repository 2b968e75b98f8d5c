/*
 * Room builds its insert statement once from createQuery and then calls bind for each Preference
 * to fill the two placeholders.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.Preference;

/**
 * Inserts or replaces a WorkManager Preference row (key, long_value), as MixedHandler kind 20's
 * transaction does.
 */
public final class PreferenceInsertionAdapter extends EntityInsertionAdapter<Preference> {

    public PreferenceInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        // OR REPLACE makes a second insert with an existing key overwrite that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Preference entity) {
        // Bind indexes are 1-based and follow the query's column order: 1 is key and 2 is
        // long_value.
        if (entity.getKey() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getKey());
        }
        // A null value is bound as SQL NULL, because passing it to bindLong would unbox null and
        // throw.
        if (entity.getValue() == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, entity.getValue());
        }
    }
}
