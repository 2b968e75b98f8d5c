/*
 * Persists in-house ads in one SQLite table keyed by ad id, storing each ad whole as Gson JSON so
 * new fields need no schema change. The sync manager writes through saveAdvertise and
 * deleteAdvertise, and reads the id list back to send with its next request.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Local store of the in-house ads (one row per ad: its id and its JSON), kept by the ads sync.
 */
public final class AdvertiseDbHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "ob_ads.db";
    public static final String TABLE = "advertise";
    private final Gson gson = new Gson();

    public AdvertiseDbHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Only the id is a real column; every other field lives inside the JSON text.
        db.execSQL("CREATE TABLE " + TABLE + " (adv_id INTEGER PRIMARY KEY, json TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops all stored ads rather than migrating them.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public ArrayList<AdApp> getAllAdvertises() {
        ArrayList<AdApp> list = new ArrayList<>();
        // Ordered by adv_id, so ads stored as ids 7, 3, 12 read back as 3, 7, 12.
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"json"}, null, null, null, null, "adv_id")) {
            while (cursor.moveToNext()) {
                AdApp item = gson.fromJson(cursor.getString(0), AdApp.class);
                // A row whose JSON parses to null is skipped rather than added.
                if (item != null) {
                    list.add(item);
                }
            }
        } catch (Throwable e) {
            // Any read or parse failure ends the loop and returns whatever was read so far,
            // possibly an empty list.
            e.printStackTrace();
        }
        return list;
    }

    public ArrayList<Integer> getAllAdvertiseIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        for (AdApp item : getAllAdvertises()) {
            // Ids come from the parsed JSON, not the column; they match because saveAdvertise
            // writes both from the same getAdsId.
            ids.add(item.getAdsId());
        }
        return ids;
    }

    /** Inserts or replaces the ad (by its id). */
    public void saveAdvertise(AdApp item) {
        if (item == null || item.getAdsId() == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("adv_id", item.getAdsId());
        values.put("json", gson.toJson(item));
        // CONFLICT_REPLACE makes a repeat save of the same id overwrite the row, which is how
        // updated cache flags replace the old JSON.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteAdvertise(int advId) {
        getWritableDatabase().delete(TABLE, "adv_id = ?", new String[]{String.valueOf(advId)});
    }
}
