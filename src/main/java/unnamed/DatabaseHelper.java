/*
 * SQLite helper with two schemas, chosen by which constructor built it. The four-argument
 * constructor, used by init with a file named after the package at version 4, creates nine
 * catalog, purchase, sync, edit, advert and converted-media tables. The context-only constructor
 * opens REC.db at version 1 with one recording table. init must run before getInstance, which
 * hands out the single shared instance, and onCreate and onUpgrade branch on variant, mostly
 * dropping and rebuilding tables rather than migrating rows.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public static DatabaseHelper instance;
    /**
     * 0 for the catalog schema and 1 for the recording schema, fixed by the constructor used.
     */
    public final int variant;

    @Override
    public final void onCreate(SQLiteDatabase db) {
        switch (variant) {
            case 0:
                // json_id is the primary key, so several rows may share one catalog_id.
                db.execSQL("CREATE TABLE Tbl_sample_master(catalog_id INTEGER,catalog_name TEXT,sample_image TEXT,json_data TEXT,json_id INTEGER PRIMARY KEY,is_cache INTEGER,is_featured INTEGER,is_free INTEGER,is_offline INTEGER,created_time DATETIME,updated_time DATETIME)");
                db.execSQL("CREATE TABLE tbl_purchase_items(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,item_type INTEGER,catalog_id INTEGER,sample_id TEXT,create_time DATETIME,update_time DATETIME)");
                db.execSQL("CREATE TABLE tbl_purchase_theme(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,theme_name TEXT,create_time DATETIME,update_time DATETIME)");
                // last_sync_time becomes 0 when an insert leaves it out.
                db.execSQL("CREATE TABLE sync_history(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,sync_catalog_id INTEGER,sync_catalog_name VARCHAR,is_offline INTEGER,offline_json TEXT,last_sync_time DATETIME DEFAULT 0,created_at DATETIME,updated_time DATETIME)");
                db.execSQL("CREATE TABLE tbl_re_edit(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,json_data VARCHAR,created_time DATETIME,updated_time DATETIME)");
                db.execSQL("CREATE TABLE tbl_advertise_master(adv_id INTEGER PRIMARY KEY,adv_name TEXT,adv_description TEXT,play_url TEXT,banner_image TEXT,logo_image TEXT,is_banner_cache INTEGER,is_logo_cache INTEGER,created_time DATETIME,updated_time DATETIME)");
                db.execSQL("CREATE TABLE convert_video_table(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,key_video_type INTEGER,key_video_path TEXT,video_title TEXT,video_duration TEXT,video_size TEXT,created_time DATETIME,updated_time DATETIME)");
                db.execSQL("CREATE TABLE convert_audio_table(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,key_audio_type INTEGER,key_audio_path TEXT,audio_title TEXT,audio_duration TEXT,audio_size TEXT,created_time DATETIME,updated_time DATETIME)");
                db.execSQL("CREATE TABLE AUDIO_TABLE(ID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,TITLE TEXT,ARTIST TEXT,DATA TEXT,DURATION TEXT,URL TEXT,CREATE_TIME DATETIME,UPDATE_TIME DATETIME)");
                break;
            default:
                Logger3.logTrace();
                db.execSQL("CREATE TABLE Recording_table(ID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,TITLE TEXT,PATH TEXT,DURATION TEXT,CREATE_TIME DATETIME)");
                Logger3.logTrace();
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        switch (variant) {
            case 0:
                // Only oldVersion steers the upgrade; newVersion is not read.
                int version = oldVersion;
                // From 2, the two audio tables are added and version becomes 3, which is not 4, so
                // the drop-and-rebuild below still runs; a failed create is printed and ignored.
                if (version == 2) {
                    try {
                        db.execSQL("CREATE TABLE convert_audio_table(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,key_audio_type INTEGER,key_audio_path TEXT,audio_title TEXT,audio_duration TEXT,audio_size TEXT,created_time DATETIME,updated_time DATETIME)");
                        db.execSQL("CREATE TABLE AUDIO_TABLE(ID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,TITLE TEXT,ARTIST TEXT,DATA TEXT,DURATION TEXT,URL TEXT,CREATE_TIME DATETIME,UPDATE_TIME DATETIME)");
                    } catch (SQLiteException e) {
                        e.printStackTrace();
                    }
                    version = 3;
                } else if (version == 3) {
                    try {
                        db.execSQL("delete from convert_video_table");
                        db.execSQL("delete from convert_audio_table");
                    } catch (SQLiteException e2) {
                        e2.printStackTrace();
                    }
                    version = 4;
                }
                // Reached with any start other than 3, for example 1 or 2: all nine tables are
                // dropped and onCreate recreates them empty.
                if (version != 4) {
                    db.execSQL("DROP TABLE IF EXISTS Tbl_sample_master");
                    db.execSQL("DROP TABLE IF EXISTS tbl_purchase_items");
                    db.execSQL("DROP TABLE IF EXISTS tbl_purchase_theme");
                    db.execSQL("DROP TABLE IF EXISTS sync_history");
                    db.execSQL("DROP TABLE IF EXISTS tbl_re_edit");
                    db.execSQL("DROP TABLE IF EXISTS tbl_advertise_master");
                    db.execSQL("DROP TABLE IF EXISTS convert_video_table");
                    db.execSQL("DROP TABLE IF EXISTS convert_audio_table");
                    db.execSQL("DROP TABLE IF EXISTS AUDIO_TABLE");
                    onCreate(db);
                    return;
                }
                return;
            default:
                // The recording schema keeps no rows across an upgrade: its one table is dropped
                // and rebuilt.
                db.execSQL("DROP TABLE IF EXISTS Recording_table");
                onCreate(db);
        }
    }

    public DatabaseHelper(Context context, String str, SQLiteDatabase.CursorFactory cursorFactory, int i) {
        super(context, str, cursorFactory, i);
        this.variant = 0;
    }

    public DatabaseHelper(Context context) {
        super(context, "REC.db", null, 1);
        this.variant = 1;
        Logger3.logTrace();
    }

    public static DatabaseHelper getInstance() {
        DatabaseHelper databaseHelper = instance;
        // getClass() throws NullPointerException when init has not yet set instance, so a missing
        // init fails here rather than later.
        databaseHelper.getClass();
        return databaseHelper;
    }

    public static void init(Context context) {
        // Only the first call builds the helper; later calls, whatever context they pass, keep
        // that instance.
        if (instance == null) {
            // Version 4 makes SQLiteOpenHelper call onUpgrade when an existing file at a lower
            // version is opened.
            instance = new DatabaseHelper(context, MiscUtils.appendTwoStrings(new StringBuilder(), context.getApplicationInfo().packageName, ".db"), null, 4);
            context.getDatabasePath(context.getApplicationInfo().packageName + ".db");
        }
    }
}
