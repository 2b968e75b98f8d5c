package unnamed;

import android.database.sqlite.SQLiteOpenHelper;

/** The downloaded-songs table access of TaskHolder kind 2: the database helper rows are written with. */
public abstract class AudioDAO {
    public SQLiteOpenHelper dbHelper;
}
