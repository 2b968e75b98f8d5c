/*
 * Holds one catalog entry that Gson reads from or writes to JSON. Each field's @SerializedName
 * gives its snake_case key, and @Expose marks it for Gson instances that skip unannotated fields.
 * Values come in through Gson, the setters or the three-argument constructor, and go out through
 * the getters and toString. Because the class is Serializable, Java serialization writes a whole
 * instance, including its image list.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CatalogItem2 implements Serializable {


    /**
     * Gson calls this no-argument constructor when it is present, so the initializers below
     * (isFree 1, isOffline false) still apply when the JSON lacks those keys.
     */
    public CatalogItem2() {
    }

    @Expose
    @SerializedName("catalog_id")
    private Integer catalogId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("thumbnail_img")
    private String thumbnailImg;
    @Expose
    @SerializedName("compressed_img")
    private String compressedImg;
    @Expose
    @SerializedName("original_img")
    private String originalImg;
    /**
     * Defaults to 1 when is_free is absent, but an explicit JSON null sets it to null, so
     * getIsFree can still return null.
     */
    @Expose
    @SerializedName("is_free")
    private Integer isFree = 1;
    @Expose
    @SerializedName("is_featured")
    private Integer isFeatured;
    @Expose
    @SerializedName("category_id")
    private Integer categoryId;
    @Expose
    @SerializedName("sub_category_id")
    private Integer subCategoryId;
    /**
     * This is a primitive, so it reads false rather than null when is_offline is missing.
     */
    @Expose
    @SerializedName("is_offline")
    private boolean isOffline = false;
    /**
     * Stays null until it is set, so check for null before iterating.
     */
    @Expose
    @SerializedName("image_list")
    private ArrayList<ImageItem> ImageList = null;

    /**
     * Sets only the id, name and thumbnail. Every other field keeps its initializer: null, except
     * 1 for isFree and false for isOffline.
     */
    public CatalogItem2(Integer catalogId, String name, String thumbnailImg) {
        this.catalogId = catalogId;
        this.name = name;
        this.thumbnailImg = thumbnailImg;
    }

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

    public String getThumbnailImg() {
        return thumbnailImg;
    }

    public void setThumbnailImg(String thumbnailImg) {
        this.thumbnailImg = thumbnailImg;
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

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(Integer subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public boolean isOffline() {
        return isOffline;
    }

    public void setOffline(boolean offline) {
        isOffline = offline;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this item.
     */
    public ArrayList<ImageItem> getImageList() {
        return ImageList;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list change this item.
     */
    public void setImageList(ArrayList<ImageItem> imageList) {
        ImageList = imageList;
    }

    /**
     * Unset fields print as null, and the list prints through its own toString.
     */
    @Override
    public String toString() {
        return "CatalogObj{" +
                "catalogId=" + catalogId +
                ", name='" + name + '\'' +
                ", thumbnailImg='" + thumbnailImg + '\'' +
                ", compressedImg='" + compressedImg + '\'' +
                ", originalImg='" + originalImg + '\'' +
                ", isFree=" + isFree +
                ", isFeatured=" + isFeatured +
                ", categoryId=" + categoryId +
                ", subCategoryId=" + subCategoryId +
                ", isOffline=" + isOffline +
                ", ImageList=" + ImageList +
                '}';
    }
}
