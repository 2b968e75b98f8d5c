/*
 * Gson model of one music catalog: an ID, a name, free and featured flags as Integers, and three
 * image strings. Each field maps to the snake_case key in its @SerializedName and carries @Expose.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MusicCatalog implements Serializable {

    /**
     * Fields are boxed, so getters return null for keys missing from the JSON, except isFree.
     */
    public Integer getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public Integer getIsFeatured() {
        return isFeatured;
    }

    public void setIsFeatured(Integer isFeatured) {
        this.isFeatured = isFeatured;
    }

    public String getCompressedImg() {
        return compressedImg;
    }

    public void setCompressedImg(String compressedImg) {
        this.compressedImg = compressedImg;
    }

    public String getOriginalImg() {
        return originalImg;
    }

    public void setOriginalImg(String originalImg) {
        this.originalImg = originalImg;
    }

    public String getThumbnailImg() {
        return thumbnailImg;
    }

    public void setThumbnailImg(String thumbnailImg) {
        this.thumbnailImg = thumbnailImg;
    }

    @SerializedName("catalog_id")
    @Expose
    private Integer catalogId;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Defaults to 1 through the implicit no-argument constructor, which Gson uses when one exists,
     * so a reply without is_free keeps 1.
     */
    @SerializedName("is_free")
    @Expose
    private Integer isFree = 1;

    @SerializedName("is_featured")
    @Expose
    private Integer isFeatured;

    @SerializedName("compressed_img")
    @Expose
    private String compressedImg;

    @SerializedName("original_img")
    @Expose
    private String originalImg;

    @SerializedName("thumbnail_img")
    @Expose
    private String thumbnailImg;

    @Override
    public String toString() {
        // The printed label is MyMusicDownloadCatalogId, not the class name, and the three image
        // fields are left out.
        return "MyMusicDownloadCatalogId{" +
                "catalogId=" + catalogId +
                ", name='" + name + '\'' +
                ", isFree=" + isFree +
                ", isFeatured=" + isFeatured +
                '}';
    }
}
