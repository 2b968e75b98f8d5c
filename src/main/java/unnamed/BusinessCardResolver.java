/*
 * Reads and writes catalog and theme data, and serves as Glide's loader for content Uris.
 * Purchased catalog ids come straight from a local SQLite database, while sync catalogs and themes
 * go through the resolver field against BusinessCardContentProvider Uris. The same resolver also
 * feeds StreamLocalUriFetcher and the MediaStore thumbnail query, so a constructor that leaves it
 * null makes those paths and the query methods throw NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import com.core.database.providers.BusinessCardContentProvider;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UriLoader;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

public final class BusinessCardResolver implements ModelLoaderFactory<Uri, InputStream>,
        UriLoader.LocalUriFetcherFactory<InputStream> {
    public static final String[] DATA_PROJECTION = {"_data"};
    public ContentResolver resolver;

    public BusinessCardResolver(ContentResolver contentResolver) {
        this.resolver = contentResolver;
    }

    /**
     * Runs a raw query on the DatabaseHelper singleton and collects each catalog_id as an Integer.
     * A null database, a null cursor or no matching rows yields an empty list, never null.
     */
    public static ArrayList getPurchasedCatalogIds() {
        ArrayList arrayList = new ArrayList();
        SQLiteDatabase writableDatabase = DatabaseHelper.getInstance().getWritableDatabase();
        if (writableDatabase != null) {
            // The item type is appended as text, giving the clause item_type=2. It is a fixed int,
            // so no argument binding is needed.
            String str = "SELECT catalog_id FROM tbl_purchase_items WHERE item_type=" + String.valueOf(2);
            Cursor rawQuery = writableDatabase.rawQuery(str, null);
            if (rawQuery != null) {
                if (rawQuery.moveToFirst()) {
                    do {
                        arrayList.add(Integer.valueOf(rawQuery.getInt(rawQuery.getColumnIndex("catalog_id"))));
                    } while (rawQuery.moveToNext());
                }
                rawQuery.close();
            }
            String.valueOf(arrayList.size());
        }
        return arrayList;
    }

    // Glide's own roles (R8 merged them into this class; Glide is served, so they point at its
    // types): the content-Uri stream fetcher factory of UriLoader and the MediaStore thumbnail
    // query (Glide's ThumbnailQuery is package-private, so that one stays a plain method).
    @Override
    public DataFetcher<InputStream> build(Uri uri) {
        return new StreamLocalUriFetcher(this.resolver, uri);
    }

    public Cursor queryThumbnail(Uri uri) {
        return this.resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, DATA_PROJECTION, "kind = 1 AND image_id = ?", new String[]{uri.getLastPathSegment()}, null);
    }

    public ArrayList getSyncCatalogIds() {
        ArrayList arrayList = new ArrayList();
        // Rows come back oldest first by updated_time, so list order follows update order. The
        // cursor is closed only after all rows are copied.
        Cursor query = this.resolver.query(BusinessCardContentProvider.SYNC_CATALOG_URI, null, null, null, "updated_time ASC");
        if (query != null) {
            if (query.moveToFirst()) {
                do {
                    arrayList.add(Integer.valueOf(query.getInt(query.getColumnIndex("sync_catalog_id"))));
                } while (query.moveToNext());
            }
            query.close();
        }
        String.valueOf(arrayList.size());
        return arrayList;
    }

    public ArrayList getThemeNames() {
        ArrayList arrayList = new ArrayList();
        Cursor query = this.resolver.query(BusinessCardContentProvider.THEME_URI, new String[]{"theme_name"}, null, null, "update_time ASC");
        if (query != null) {
            if (query.moveToFirst()) {
                do {
                    arrayList.add(query.getString(query.getColumnIndex("theme_name")));
                } while (query.moveToNext());
            }
            query.close();
        }
        String.valueOf(arrayList.size());
        return arrayList;
    }

    /**
     * The two timestamps come from separate ContentHelper.currentTimestamp calls, so they may
     * differ slightly. Any failure, including a null resolver, is caught and printed, so callers
     * get no signal that the insert did not happen.
     */
    public void insertTheme(String str) {
        ContentResolver contentResolver = this.resolver;
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("theme_name", str);
            contentValues.put("create_time", ContentHelper.currentTimestamp());
            contentValues.put("update_time", ContentHelper.currentTimestamp());
            Uri insert = contentResolver.insert(BusinessCardContentProvider.THEME_URI, contentValues);
            Objects.toString(insert);
            contentResolver.notifyChange(insert, null);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
        // UriLoader calls back into build(Uri) above for each content Uri it handles, so every
        // fetcher shares this instance's resolver.
        return new UriLoader<>(this);
    }

    @Override
    public void teardown() {
    }

    /**
     * Mode 3 only takes the activity's resolver. Any other mode also hands that resolver to a
     * newly created ContentHelper.
     */
    public BusinessCardResolver(Activity activity, int i) {
        switch (i) {
            case 3:
                this.resolver = activity.getContentResolver();
                return;
            default:
                this.resolver = activity.getContentResolver();
                new ContentHelper().contentResolver = activity.getContentResolver();
                return;
        }
    }

    public BusinessCardResolver(Context context) {
        if (context != null) {
            this.resolver = context.getContentResolver();
        }
    }

    public BusinessCardResolver() {}
}
