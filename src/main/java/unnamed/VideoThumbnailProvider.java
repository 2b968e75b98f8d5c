/*
 * Serves video thumbnails. query looks up the mini-kind thumbnail row for the video whose id is
 * the URI's last path segment, returning only the file path column. openFetcher wraps a URI in a
 * ContentFetcher with mode 1, and createLoader returns a UriModelLoader backed by this provider.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Queries video thumbnails from the media store and creates fetchers and loaders for video URIs.
 */
public final class VideoThumbnailProvider implements ThumbnailSource, LoaderFactory, FetcherFactory {

  public static final String[] THUMBNAIL_PROJECTION =
          new String[] {MediaStore.Video.VideoColumns.DATA};

  public final ContentResolver contentResolver;

  public VideoThumbnailProvider(ContentResolver contentResolver) {
    this.contentResolver = contentResolver;

  }

  @Override
  public ResourceFetcher openFetcher(Uri uri) {
    return new ContentFetcher(1, uri, contentResolver);
  }

  @SuppressWarnings("ConstantConditions")
  @Override
  public Cursor query(Uri uri) {
    String videoId = uri.getLastPathSegment();
    // The video id is bound as a selection argument rather than concatenated into the selection;
    // ContentResolver.query can return null.
    return contentResolver.query(
            MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
            THUMBNAIL_PROJECTION,
            MediaStore.Video.Thumbnails.KIND + " = "
                    + MediaStore.Video.Thumbnails.MINI_KIND
                    + " AND "
                    + MediaStore.Video.Thumbnails.VIDEO_ID
                    + " = ?",
            new String[] {videoId},
            null );
  }

  @Override
  public Loader createLoader(TaskHolder holder) {
    return new UriModelLoader(this);
  }
}
