package com.core.database.providers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import unnamed.DatabaseHelper;

/**
 * The app's own content provider over the catalog database (DatabaseHelper variant 0,
 * "<package>.db"). Each table the callers reach has one path: drafts (tbl_re_edit), unlocked
 * themes (tbl_purchase_theme), synced catalogs (sync_history), converted videos
 * (convert_video_table) and converted audio (convert_audio_table). "<path>/<id>" addresses one
 * row. The callers name the same URIs under several names; they are listed below per table.
 * Selections and their arguments are passed through to SQLite as given. The authority is the
 * app_content_provider string ("<package>.provider" belongs to the app's FileProvider).
 */
public class BusinessCardContentProvider extends ContentProvider {
    public static final String AUTHORITY = "com.digitalmarketing.slideshowmaker.contentprovider";
    public static final Uri baseUri = Uri.parse("content://" + AUTHORITY);

    public static final String TABLE_RE_EDIT = "tbl_re_edit";
    public static final String TABLE_THEME = "tbl_purchase_theme";
    public static final String TABLE_SYNC = "sync_history";
    public static final String TABLE_VIDEO = "convert_video_table";
    public static final String TABLE_AUDIO = "convert_audio_table";

    /** Saved slideshow projects (drafts): id, json_data, created_time, updated_time. */
    public static final Uri CONTENT_URI = Uri.withAppendedPath(baseUri, TABLE_RE_EDIT);
    public static final Uri CONTENT_URI_RE_EDIT = CONTENT_URI;
    public static final Uri CONTENT_URI_JSON = CONTENT_URI;
    public static final Uri INTERNAL_PROJECT_URI = CONTENT_URI;
    public static final Uri contentUri = CONTENT_URI;
    public static final Uri reEditUri = CONTENT_URI;

    /** Themes unlocked by a reward: id, theme_name, create_time, update_time. */
    public static final Uri THEME_URI = Uri.withAppendedPath(baseUri, TABLE_THEME);
    public static final Uri THEME_CONTENT_URI = THEME_URI;
    public static final Uri themeContentUri = THEME_URI;

    /** Catalog sync history: sync_catalog_id, sync_catalog_name, is_offline, offline_json ... */
    public static final Uri SYNC_CATALOG_URI = Uri.withAppendedPath(baseUri, TABLE_SYNC);

    /** Converted videos: key_video_type, key_video_path, video_title, video_duration, video_size ... */
    public static final Uri VIDEO_CONTENT_URI = Uri.withAppendedPath(baseUri, TABLE_VIDEO);

    /** Converted audio: key_audio_type, key_audio_path, audio_title, audio_duration, audio_size ... */
    public static final Uri AUDIO_CONTENT_URI = Uri.withAppendedPath(baseUri, TABLE_AUDIO);
    public static final Uri audioUri = AUDIO_CONTENT_URI;

    private static final String[] TABLES = {TABLE_RE_EDIT, TABLE_THEME, TABLE_SYNC, TABLE_VIDEO, TABLE_AUDIO};
    /** Match codes: 2*t for a table, 2*t+1 for one row of it. */
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        for (int t = 0; t < TABLES.length; t++) {
            MATCHER.addURI(AUTHORITY, TABLES[t], 2 * t);
            MATCHER.addURI(AUTHORITY, TABLES[t] + "/#", 2 * t + 1);
        }
    }

    private DatabaseHelper helper;

    @Override
    public boolean onCreate() {
        DatabaseHelper.init(getContext());
        helper = DatabaseHelper.getInstance();
        return true;
    }

    private static int match(Uri uri) {
        int code = MATCHER.match(uri);
        if (code == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return code;
    }

    /** Adds the "id = ?" row restriction for "<table>/<id>" URIs. */
    private static String rowSelection(Uri uri, int code, String selection) {
        if (code % 2 == 0) {
            return selection;
        }
        String byId = "id = ?";
        return selection == null || selection.isEmpty() ? byId : "(" + selection + ") AND " + byId;
    }

    private static String[] rowArgs(Uri uri, int code, String[] selectionArgs) {
        if (code % 2 == 0) {
            return selectionArgs;
        }
        String id = uri.getLastPathSegment();
        if (selectionArgs == null) {
            return new String[]{id};
        }
        String[] args = new String[selectionArgs.length + 1];
        System.arraycopy(selectionArgs, 0, args, 0, selectionArgs.length);
        args[selectionArgs.length] = id;
        return args;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int code = match(uri);
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(TABLES[code / 2]);
        Cursor cursor = builder.query(helper.getReadableDatabase(), projection, rowSelection(uri, code, selection),
                rowArgs(uri, code, selectionArgs), null, null, sortOrder);
        if (cursor != null && getContext() != null) {
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        int code = match(uri);
        return (code % 2 == 0 ? "vnd.android.cursor.dir/" : "vnd.android.cursor.item/") + AUTHORITY + "." + TABLES[code / 2];
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int code = match(uri);
        if (code % 2 != 0) {
            throw new IllegalArgumentException("Insert into a row URI " + uri);
        }
        long id = helper.getWritableDatabase().insert(TABLES[code / 2], null, values);
        if (id < 0) {
            return null;
        }
        Uri row = ContentUris.withAppendedId(uri, id);
        notifyChange(row);
        return row;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int code = match(uri);
        int count = helper.getWritableDatabase().delete(TABLES[code / 2], rowSelection(uri, code, selection),
                rowArgs(uri, code, selectionArgs));
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int code = match(uri);
        SQLiteDatabase db = helper.getWritableDatabase();
        int count = db.update(TABLES[code / 2], values, rowSelection(uri, code, selection), rowArgs(uri, code, selectionArgs));
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    private void notifyChange(Uri uri) {
        if (getContext() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
    }
}
