/*
 * Stores and reads the Tools tab's converted-video rows through the provider's video URI, mapping
 * VideoInfo fields to table columns in toContentValues. Querying by type also prunes rows whose
 * file no longer exists, so a read can delete rows.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.core.database.providers.BusinessCardContentProvider;

import java.io.File;
import java.util.ArrayList;

/**
 * Reads and writes converted-video rows (convert_video_table) through the content provider.
 * Rows whose file has disappeared are removed while querying.
 */
public final class VideoDbHelper {
    public final ContentResolver resolver;

    public VideoDbHelper(Context context) {
        this.resolver = context.getContentResolver();
    }

    /**
     * Both timestamps get the current time on every write, so an update also moves created_time.
     */
    public static ContentValues toContentValues(VideoInfo info) {
        ContentValues values = new ContentValues();
        values.put("key_video_type", info.getVideoType());
        values.put("key_video_path", info.getVideoPath());
        values.put("video_title", info.getVideoTitle());
        values.put("video_duration", info.getVideoDuration());
        values.put("video_size", info.getVideoSize());
        values.put("created_time", ContentHelper.currentTimestamp());
        values.put("updated_time", ContentHelper.currentTimestamp());
        return values;
    }

    /** The new row id (last path segment of the inserted Uri), or "-1" when the insert fails. */
    public final String insert(VideoInfo info) {
        try {
            Uri inserted = resolver.insert(BusinessCardContentProvider.VIDEO_CONTENT_URI, toContentValues(info));
            // A null Uri from insert throws on getLastPathSegment, and that is caught, giving
            // "-1".
            return inserted.getLastPathSegment();
        } catch (Throwable th) {
            th.printStackTrace();
            return "-1";
        }
    }

    /** Rewrites row id with info; created_time is reset too, as for audio rows. */
    public final void update(VideoInfo info, int id) {
        // The row is matched by its id column as a string argument, and the count of changed rows
        // is discarded.
        resolver.update(BusinessCardContentProvider.VIDEO_CONTENT_URI, toContentValues(info), "id = ?",
                new String[]{String.valueOf(id)});
    }

    /** Rows of one tool type, newest update first; rows whose file is gone are deleted. */
    public final ArrayList<VideoInfo> queryVideoByType(int videoType) {
        ArrayList<VideoInfo> list = new ArrayList<>();
        // A null projection returns every column. The type is bound as a string argument, and rows
        // come back most recently updated first.
        Cursor cursor = resolver.query(BusinessCardContentProvider.VIDEO_CONTENT_URI, null, "key_video_type = ?",
                new String[]{String.valueOf(videoType)}, "updated_time DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    // getColumnIndexOrThrow throws IllegalArgumentException when a column is
                    // absent, ending the whole query.
                    int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                    String path = cursor.getString(cursor.getColumnIndexOrThrow("key_video_path"));
                    // A null path or a missing file sends the row to delete instead of the list.
                    if (path != null && new File(path).exists()) {
                        VideoInfo info = new VideoInfo();
                        info.setId(id);
                        info.setVideoType(cursor.getInt(cursor.getColumnIndexOrThrow("key_video_type")));
                        info.setVideoPath(path);
                        info.setVideoTitle(cursor.getString(cursor.getColumnIndexOrThrow("video_title")));
                        info.setVideoDuration(cursor.getString(cursor.getColumnIndexOrThrow("video_duration")));
                        info.setVideoSize(cursor.getString(cursor.getColumnIndexOrThrow("video_size")));
                        info.setVideoCreate(cursor.getString(cursor.getColumnIndexOrThrow("created_time")));
                        info.setVideoUpdate(cursor.getString(cursor.getColumnIndexOrThrow("updated_time")));
                        list.add(info);
                    } else {
                        // The delete runs while the cursor is still open, and iteration continues
                        // on rows already fetched.
                        resolver.delete(BusinessCardContentProvider.VIDEO_CONTENT_URI, "id = ?",
                                new String[]{String.valueOf(id)});
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return list;
    }
}
