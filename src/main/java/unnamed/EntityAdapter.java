package unnamed;

import androidx.room.RoomDatabase;

/**
 * Insertion adapter role of the WorkManager DAOs that ObjectHolder kinds 3 and 12 stand for: the
 * database it writes to and which table variant it serves. Built only by those constructors, which
 * nothing calls in this program (the served WorkManager uses its own DAOs).
 */
public final class EntityAdapter {
    public final RoomDatabase database;
    public final int kind;

    public EntityAdapter(RoomDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
