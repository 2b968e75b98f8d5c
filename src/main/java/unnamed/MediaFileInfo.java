package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.Locale;

/**
 * Parcelable media record. equals and hashCode both use getUniqueKey, so mediaId, displayName and
 * dateModified do not affect equality.
 */
public class MediaFileInfo implements Parcelable {

    /**
     * The constant CREATOR.
     */
    public static final Parcelable.Creator<MediaFileInfo> CREATOR = new ParcelCreator(7);
    /**
     * The Media id.
     */
    public long mediaId;
    /**
     * The Query uri.
     */
    public String queryUri;
    /**
     * The Original path.
     */
    public String originalPath;
    /**
     * The Mime type.
     */
    public String mimeType;
    /**
     * The Size.
     */
    public long size;
    /**
     * The Display name.
     */
    public String displayName;
    /**
     * The Date modified.
     */
    public Date dateModified;
    /**
     * The File type.
     */
    public String fileType;
    /**
     * The Thumbnail path.
     */
    public String thumbnailPath;
    /**
     * The Is temp.
     */
    public boolean isTemp;
    /**
     * The Sample name.
     */
    public String sampleName;
    /**
     * The Source type.
     */
    public int sourceType;
    /**
     * The Label.
     */
    public String label = "";

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Write order must match the read order in MediaFileInfo(Parcel). dateModified must be
     * non-null, since getTime is called on it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.mediaId);
        dest.writeString(this.queryUri);
        dest.writeString(this.originalPath);
        dest.writeString(this.mimeType);
        dest.writeLong(this.size);
        dest.writeString(this.displayName);
        dest.writeLong(this.dateModified.getTime());
        dest.writeString(this.fileType);
        dest.writeString(this.thumbnailPath);
        dest.writeInt(this.isTemp ? 1 : 0);
        dest.writeString(this.sampleName);
        dest.writeInt(this.sourceType);
        dest.writeString(this.label);
    }

    /**
     * Gets unique key.
     *
     * @return the unique key
     */
    public final String getUniqueKey() {
        // Combination of query uri, original path, mime type and size
        return this.queryUri + ":" + this.originalPath + ":" + mimeType + ":" + size;
    }

    /**
     * Getter for property 'extension'.
     *
     * @return Value for property 'extension'.
     */
    public final String getExtension() {
        if (this.mimeType != null) {
            String[] split = this.mimeType.split("/");
            if (split.length >= 2 && !split[1].equals("*")) {
                return "." + split[1];
            }
        }
        return "";
    }

    @Override
    public final boolean equals(Object other) {
        // other must be a MediaFileInfo; any other type throws ClassCastException.
        return other != null && this.getUniqueKey().equals(((MediaFileInfo) other).getUniqueKey());
    }

    @Override
    public final int hashCode() {
        return this.getUniqueKey().hashCode();
    }

    @Override
    public String toString() {
        String type = this.fileType;
        String uri = this.queryUri;
        String path = this.originalPath;
        String mime = this.mimeType;

        long sizeInBytes = this.size;
        String unit;

        if (sizeInBytes < 1024) {
            unit = this.size + " B";
        } else {
            // exp is the whole power of 1024 at or below size. For example, 1536 gives exp 1 and
            // "1.5 KB". charAt(exp - 1) maps 1..6 to K..E.
            int exp = (int) (Math.log(sizeInBytes) / Math.log(1024));
            unit = String.format(Locale.ENGLISH, "%.1f %sB",
                    this.size / Math.pow(1024, exp), "" + "KMGTPE".charAt(exp - 1));
        }
        String finalUnit = unit;

        return "Type: " + type + ", " +
                "QueryUri: " + uri + ", " +
                "Original Path: " + path + ", " +
                "MimeType: " + mime + ", " +
                "Size: " + finalUnit;
    }

    /**
     * Instantiates a new Media file info.
     */
    public MediaFileInfo() {
    }

    /**
     * Instantiates a new Media file info.
     *
     * @param in the in
     */
    public MediaFileInfo(Parcel in) {
        this.mediaId = in.readLong();
        this.queryUri = in.readString();
        this.originalPath = in.readString();
        this.mimeType = in.readString();
        this.size = in.readLong();
        this.displayName = in.readString();
        // Rebuilt from the epoch milliseconds written by writeToParcel.
        this.dateModified = new Date(in.readLong());
        this.fileType = in.readString();
        this.thumbnailPath = in.readString();
        this.isTemp = in.readByte() != 0;
        this.sampleName = in.readString();
        this.sourceType = in.readInt();
        this.label = in.readString();
    }
}
