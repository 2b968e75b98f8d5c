/*
 * Loads media from the MediaStore files table and reshapes it into one row per bucket, plus an
 * optional "Recent" row that counts every item. The result is a MergeCursor with the Recent row
 * first and the bucket rows after it, all using BUCKET_PROJECTION and holding every value as a
 * string. Before Android Q the rows are read with a per-bucket count column already present. From
 * Q on each row is one item, and buckets are counted here in two passes.
 */
package unnamed;

import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.util.HashMap;
import java.util.HashSet;

public final class MediaBucketLoader extends CursorLoader {
    public static final Uri FILES_URI = MediaStore.Files.getContentUri("external");
    public static final String[] BUCKET_PROJECTION;
    public static final String[] BUCKET_COUNT_PROJECTION;
    public static final String[] BUCKET_PROJECTION_LEGACY;

    static {
        String[] strArr = {"_id", "bucket_id", "bucket_display_name", "count", "_data"};
        BUCKET_PROJECTION = strArr;
        // Same columns, but count is computed with COUNT(*) for a query that returns one row per
        // bucket.
        BUCKET_COUNT_PROJECTION = new String[]{strArr[0], strArr[1], strArr[2], "COUNT(*) AS " + strArr[3], strArr[4]};
        // Same columns without count, for queries that return each item as its own row.
        BUCKET_PROJECTION_LEGACY = new String[]{strArr[0], strArr[1], strArr[2], strArr[4]};
    }

    public MediaBucketLoader(Context context, Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        super(context, uri, strArr, str, strArr2, str2);
    }

    /**
     * Overridden with an empty body so a change to the media store does not restart the load.
     */
    @Override
    public final void onContentChanged() {
    }

    @Override
    public final Cursor loadInBackground() {
        Cursor cursorLoadInBackground = super.loadInBackground();
        MatrixCursor recentCursor = new MatrixCursor(BUCKET_PROJECTION);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Rows already carry a per-bucket "count" column
            MatrixCursor bucketCursor = new MatrixCursor(BUCKET_PROJECTION);
            int total;
            String string;
            if (cursorLoadInBackground != null && cursorLoadInBackground.getCount() > 0) {
                total = 0;
                while (cursorLoadInBackground.moveToNext()) {
                    long j = cursorLoadInBackground.getLong(cursorLoadInBackground.getColumnIndex("_id"));
                    long j2 = cursorLoadInBackground.getLong(cursorLoadInBackground.getColumnIndex("bucket_id"));
                    String string2 = cursorLoadInBackground.getString(cursorLoadInBackground.getColumnIndex("bucket_display_name"));
                    String string3 = cursorLoadInBackground.getString(cursorLoadInBackground.getColumnIndex("_data"));
                    int count = cursorLoadInBackground.getInt(cursorLoadInBackground.getColumnIndex("count"));
                    bucketCursor.addRow(new String[]{Long.toString(j), Long.toString(j2), string2, String.valueOf(count), string3});
                    total += count;
                }
                // Rewinds after the loop so the path in the first row becomes the Recent row's
                // path, and the Recent total is the sum of the bucket counts.
                if (cursorLoadInBackground.moveToFirst()) {
                    string = cursorLoadInBackground.getString(cursorLoadInBackground.getColumnIndex("_data"));
                } else {
                    string = null;
                }
            } else {
                string = null;
                total = 0;
            }
            // The Recent row is added only when enabled; with no rows it shows a count of 0 and a
            // null path.
            if (StorageHelper.isRecentEnabled(getContext())) {
                recentCursor.addRow(new String[]{"-1", "-1", "Recent", String.valueOf(total), string});
            }
            if (cursorLoadInBackground != null) {
                cursorLoadInBackground.close();
            }
            return new MergeCursor(new Cursor[]{recentCursor, bucketCursor});
        }
        // Count the items of each bucket
        HashMap<Long, Long> map = new HashMap<>();
        // First pass counts items per bucket_id. Example: rows in buckets 5, 5 and 9 give {5=2,
        // 9=1}.
        if (cursorLoadInBackground != null && cursorLoadInBackground.getCount() > 0 && cursorLoadInBackground.moveToFirst()) {
            do {
                long j = cursorLoadInBackground.getLong(cursorLoadInBackground.getColumnIndex("bucket_id"));
                Long l = map.get(j);
                map.put(j, l == null ? Long.valueOf(1L) : Long.valueOf(l.longValue() + 1L));
            } while (cursorLoadInBackground.moveToNext());
        }
        MatrixCursor bucketCursor = new MatrixCursor(BUCKET_PROJECTION);
        int total;
        String string4;
        if (cursorLoadInBackground != null && cursorLoadInBackground.getCount() > 0 && cursorLoadInBackground.moveToFirst()) {
            string4 = cursorLoadInBackground.getString(cursorLoadInBackground.getColumnIndex("_data"));
            // Second pass keeps only the first row seen for each bucket, so that row's id, name
            // and path stand for the whole bucket.
            HashSet<Long> hashSet = new HashSet<>();
            total = 0;
            do {
                long j6 = cursorLoadInBackground.getLong(cursorLoadInBackground.getColumnIndex("bucket_id"));
                if (!hashSet.contains(j6)) {
                    long j7 = cursorLoadInBackground.getLong(cursorLoadInBackground.getColumnIndex("_id"));
                    String string5 = cursorLoadInBackground.getString(cursorLoadInBackground.getColumnIndex("bucket_display_name"));
                    String string6 = cursorLoadInBackground.getString(cursorLoadInBackground.getColumnIndex("_data"));
                    if (map.get(j6) != null) {
                        long jLongValue = map.get(j6);
                        bucketCursor.addRow(new String[]{Long.toString(j7), Long.toString(j6), string5, String.valueOf(jLongValue), string6});
                        hashSet.add(j6);
                        // Each bucket's count is added once, so the total equals the number of
                        // rows, which is 3 in the example above.
                        total = (int) (total + jLongValue);
                    }
                }
            } while (cursorLoadInBackground.moveToNext());
        } else {
            total = 0;
            string4 = null;
        }
        if (StorageHelper.isRecentEnabled(getContext())) {
            recentCursor.addRow(new String[]{"-1", "-1", "Recent", String.valueOf(total), string4});
        }
        // The source cursor can be closed because its data has already been copied into the
        // MatrixCursors.
        if (cursorLoadInBackground != null) {
            cursorLoadInBackground.close();
        }
        return new MergeCursor(new Cursor[]{recentCursor, bucketCursor});
    }
}
