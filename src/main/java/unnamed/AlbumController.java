package unnamed;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;

/**
 * Loads the photo albums (loader 2: MediaBucketLoader, "Recent" first, then one row per bucket
 * with its count and cover) into the picker's album list.
 */
public final class AlbumController implements LoaderManager.LoaderCallbacks<Cursor> {
    public static final int LOADER_ID = 2;

    public Context context;
    public LoaderManager loaderManager;
    public AlbumAdapter adapter;

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String selection = "media_type = ? AND _size > 0";
        String[] projection = MediaBucketLoader.BUCKET_PROJECTION_LEGACY;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // One row per bucket with its count: the selection closes into a GROUP BY.
            selection += ") GROUP BY (bucket_id";
            projection = MediaBucketLoader.BUCKET_COUNT_PROJECTION;
        }
        return new MediaBucketLoader(this.context, MediaBucketLoader.FILES_URI, projection, selection,
                new String[]{String.valueOf(1)}, "date_added DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (this.adapter != null) {
            this.adapter.swapCursor(cursor);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (this.adapter != null) {
            this.adapter.swapCursor(null);
        }
    }
}
