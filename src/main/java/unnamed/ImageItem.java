/*
 * Gson model of one catalog image, filled from the JSON keys named in @SerializedName. The @Expose
 * marks matter only when Gson is set to require them. The transient selected flag is left out of
 * both Gson and Java serialization, so it is false after either kind of read and only list code
 * sets it.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One image of a catalog (background, sticker or frame). The image paths are full URLs.
 */
public class ImageItem implements Serializable {
    /**
     * The boxed Integer fields stay null when the JSON lacks the key, so callers that unbox them
     * must check for null first.
     */
    @SerializedName("img_id")
    @Expose
    private Integer imgId;
    @SerializedName("catalog_id")
    @Expose
    private Integer catalogId;
    @SerializedName("thumbnail_img")
    @Expose
    private String thumbnailImg;
    @SerializedName("compressed_img")
    @Expose
    private String compressedImg;
    @SerializedName("original_img")
    @Expose
    private String originalImg;
    /**
     * Comes from the server as a number, not a boolean; this class does not interpret its values.
     */
    @SerializedName("is_free")
    @Expose
    private Integer isFree;
    @SerializedName("width")
    @Expose
    private Integer width;
    @SerializedName("height")
    @Expose
    private Integer height;
    /** Selection state of the list item; not part of the JSON. */
    private transient boolean selected = false;

    public Integer getImgId() {
        return imgId;
    }

    public void setImgId(Integer imgId) {
        this.imgId = imgId;
    }

    public Integer getCatalogId() {
        return catalogId;
    }

    public String getThumbnailImg() {
        return thumbnailImg;
    }

    public String getCompressedImg() {
        return compressedImg;
    }

    public String getOriginalImg() {
        return originalImg;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getHeight() {
        return height;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        // Prints only the id, catalog, compressed URL and free flag; the thumbnail, original URL,
        // size and selection state are left out.
        return "ImageItem{imgId=" + imgId + ", catalogId=" + catalogId + ", compressedImg='" + compressedImg
                + "', isFree=" + isFree + "}";
    }
}
