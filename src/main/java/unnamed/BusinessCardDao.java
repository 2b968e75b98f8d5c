/*
 * Stores slideshow drafts as JSON text in rows of a content provider, each with an id, the JSON,
 * and created and updated timestamps. insert and update write rows and raise the shared
 * ApiUrls.draftsChanged flag. Reads turn each row's JSON back into a SlideShowJson with Gson and
 * give it the row id through setReEdit_Id. Listing works in pages of ten rows, newest update
 * first.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.core.database.providers.BusinessCardContentProvider;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;

public final class BusinessCardDao {
    public Gson gson;
    public final ContentResolver resolver;

    public BusinessCardDao(Context context) {
        this.resolver = context.getContentResolver();
        this.gson = new Gson();
    }

    /**
     * Returns the new row's id, taken from the last path segment of the URI the provider gives
     * back. It returns "-1" if anything throws, including the null-pointer error raised when the
     * provider returns a null URI.
     */
    public final String insert(String json) {
        try {
            ContentResolver contentResolver = this.resolver;
            Uri uri = BusinessCardContentProvider.contentUri;
            ContentValues contentValues = new ContentValues();
            contentValues.put("json_data", json);
            contentValues.put("created_time", ContentHelper.currentTimestamp());
            contentValues.put("updated_time", ContentHelper.currentTimestamp());
            Uri insertedUri = contentResolver.insert(uri, contentValues);
            // Set only after the insert call has returned a URI.
            ApiUrls.draftsChanged = true;
            Objects.toString(insertedUri);
            insertedUri.getLastPathSegment();
            return insertedUri.getLastPathSegment();
        } catch (Throwable e) {
            e.printStackTrace();
            return "-1";
        }
    }

    /**
     * Rewrites the JSON and updated_time of the row whose id is i and leaves created_time as it
     * was. It then raises the drafts flag and notifies observers of the provider URI; failures
     * here are not caught.
     */
    public final void update(int i, String json) {
        Uri uri = BusinessCardContentProvider.contentUri;
        ContentValues contentValues = new ContentValues();
        contentValues.put("json_data", json);
        contentValues.put("updated_time", ContentHelper.currentTimestamp());
        this.resolver.update(uri, contentValues, "id =?", new String[]{String.valueOf(i)});
        ApiUrls.draftsChanged = true;
        this.resolver.notifyChange(BusinessCardContentProvider.contentUri, null);
    }

    /**
     * Returns the number of rows the provider reports deleted for this id.
     */
    public final int delete(int i) {
        return this.resolver.delete(BusinessCardContentProvider.contentUri, "id = " + i, null);
    }

    /**
     * Returns null when the resolver, URI or Gson is missing, when no row matches, or when the
     * JSON parses to null. If several rows match, the loop overwrites the result each time, so the
     * last row read wins.
     */
    public final SlideShowJson getById(int i) {
        Uri uri = BusinessCardContentProvider.contentUri;
        SlideShowJson slideShowJson = null;
        ContentResolver contentResolver = this.resolver;
        if (contentResolver != null && uri != null && this.gson != null) {
            Cursor cursor = contentResolver.query(uri, null, "id = ?", new String[]{String.valueOf(i)}, "updated_time DESC");
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        slideShowJson = this.gson.fromJson(cursor.getString(cursor.getColumnIndex("json_data")), SlideShowJson.class);
                        if (slideShowJson != null) {
                            slideShowJson.setReEdit_Id(cursor.getInt(cursor.getColumnIndex("id")));
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        }
        return slideShowJson;
    }

    /**
     * i feeds the OFFSET at the end of the sort clause, so it counts rows, not pages. Rows whose
     * JSON parses to null are skipped, so fewer than ten may come back. With no resolver or no
     * rows the list is empty, never null.
     */
    public final ArrayList<SlideShowJson> getPage(int i) {
        ArrayList<SlideShowJson> arrayList = new ArrayList<>();
        Uri uri = BusinessCardContentProvider.contentUri;
        ContentResolver contentResolver = this.resolver;
        if (contentResolver != null && uri != null) {
            Cursor cursor = contentResolver.query(uri, null, null, null, MiscUtils.concatIntString(i, "updated_time DESC LIMIT 10 OFFSET "));
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        // The field is public and not final, so Gson is recreated here if it has
                        // been cleared.
                        if (this.gson == null) {
                            this.gson = new Gson();
                        }
                        SlideShowJson slideShowJson = this.gson.fromJson(cursor.getString(cursor.getColumnIndexOrThrow("json_data")), SlideShowJson.class);
                        if (slideShowJson != null) {
                            slideShowJson.setReEdit_Id(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                            arrayList.add(slideShowJson);
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        }
        return arrayList;
    }
}
