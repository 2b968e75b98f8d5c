/*
 * Serves as the LoaderManager callback that feeds a CursorPhotoAdapter. loadAlbum restarts loader
 * 1 with the album in a Bundle, onCreateLoader turns that album into a MediaStore query, and each
 * finished or reset cursor is swapped into the adapter. The caller must set context, loaderManager
 * and adapter before loading. With a null loaderManager, loadAlbum does nothing, and with a null
 * adapter the cursors are not handed on.
 */
package unnamed;

import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * Loads the photos of one album (loader 1, album under "ARGS_ALBUM"; bucket id "-1" = Recent, all
 * photos) from MediaStore, newest first, into the picker's photo grid, and tells the chosen paths.
 */
public final class PhotoSelectionController implements LoaderManager.LoaderCallbacks<Cursor> {
    public static final int LOADER_ID = 1;
    public static final String[] PROJECTION = {"_id", "_data", "bucket_id", "bucket_display_name", "date_added", "_size", "mime_type"};

    public Context context;
    public LoaderManager loaderManager;
    public CursorPhotoAdapter adapter;
    public CursorPhotoAdapter.OnSelectionChangeListener selectionListener;

    /** Chosen paths in choice order, a photo chosen twice appearing twice. */
    public ArrayList<String> getSelectedPaths() {
        ArrayList<String> paths = new ArrayList<>();
        if (this.adapter != null) {
            // Each selected item is expanded by its count: a count of 2 adds its path twice, and a
            // count of zero or less adds nothing.
            for (SelectedItem item : this.adapter.selectedItems) {
                for (int i = 0; i < item.count; i++) {
                    paths.add(item.path);
                }
            }
        }
        return paths;
    }

    /** Shows the photos of album instead. */
    public void loadAlbum(ImageBucket album) {
        Bundle args = new Bundle();
        args.putParcelable("ARGS_ALBUM", album);
        if (this.loaderManager != null) {
            // restartLoader drops the running query so the new album's arguments are used, instead
            // of reusing the loader made for the previous album.
            this.loaderManager.restartLoader(LOADER_ID, args, this);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        ImageBucket album = args != null ? (ImageBucket) args.getParcelable("ARGS_ALBUM") : null;
        String selection = "_size > 0";
        String[] selectionArgs = null;
        // A missing album, a null bucket id or the Recent id "-1" keeps only the size filter, so
        // every non-empty image is listed. Any other id is passed as a bound selection argument
        // rather than spliced into the SQL.
        if (album != null && album.bucketId != null && !"-1".equals(album.bucketId)) {
            selection += " AND bucket_id = ?";
            selectionArgs = new String[]{album.bucketId};
        }
        return new CursorLoader(this.context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION, selection, selectionArgs, "date_added DESC");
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
