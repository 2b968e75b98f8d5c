/*
 * Parcelable value holding one image row from the MediaStore images table: bucket id and name,
 * image id, a date-added long, the file path and a content URI built from the image id. fromCursor
 * builds one from the cursor's current row. writeToParcel and the Parcel constructor move the same
 * six fields in the same order.
 */
package unnamed;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

public final class ImageBucket implements Parcelable {
    public final String bucketId;
    public final long imageId;
    public final String bucketName;
    public final long dateAdded;
    public final String filePath;
    public final String contentUri;

    public ImageBucket(String BUCKET_ID, long _ID, String BUCKET_DISPLAY_NAME, long
            DATE_ADDED, String FILE_PATH, String setcontentUri) {

        this.bucketId = BUCKET_ID;
        this.imageId = _ID;
        this.bucketName = BUCKET_DISPLAY_NAME;
        this.dateAdded = DATE_ADDED;
        this.filePath = FILE_PATH;
        this.contentUri = setcontentUri;
    }

    public static ImageBucket fromCursor(Cursor cursor) {

        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().build(),
                cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID)));

        // The date-added value is read by position, not by name, so the query's projection must
        // put it in column 3; the other columns are found by name.
        return new ImageBucket(
                cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID)),
                cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID)),
                cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns
                        .BUCKET_DISPLAY_NAME)),
                cursor.getLong(3),
                cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)),
                uri.toString());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor exactly, because the parcel stores
        // values without their names.
        dest.writeString(this.bucketId);
        dest.writeLong(this.imageId);
        dest.writeString(this.bucketName);
        dest.writeLong(this.dateAdded);
        dest.writeString(this.filePath);
        dest.writeString(this.contentUri);
    }

    public static final Parcelable.Creator<ImageBucket> CREATOR = new ParcelCreator(2);

    public ImageBucket(Parcel in) {
        this.bucketId = in.readString();
        this.imageId = in.readLong();
        this.bucketName = in.readString();
        this.dateAdded = in.readLong();
        this.filePath = in.readString();
        this.contentUri = in.readString();
    }
}
