/*
 * Holds one font catalog as read from JSON by Gson: each field marked with @SerializedName and
 * @Expose maps to the JSON key shown on it, while typeface and isExpand hold only local state and
 * carry neither annotation. A catalog owns a list of FontInfo2 entries plus image links, flags
 * stored as Integer, and an update stamp kept as text. Callers read and write it through plain
 * getters and setters, can overwrite one instance from another with setAllValues, and get a
 * one-line dump from toString.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FontFamily2 implements Serializable {


    @SerializedName("catalog_id")
    @Expose
    private Integer catalogId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("webp_thumbnail_img")
    @Expose
    private String webpThumbnailImg;


    @SerializedName("compressed_img")
    @Expose
    private String compressedImg;

    @SerializedName("thumbnail_img")
    @Expose
    private String thumbnailImg;

    @SerializedName("original_img")
    @Expose
    private String originalImg;

    @SerializedName("is_free")
    @Expose
    private Integer isFree;

    @SerializedName("is_featured")
    @Expose
    private Integer isFeatured;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * Defaults to 0, and keeps that value when the JSON has no is_offline key, because the
     * no-argument constructor builds the object.
     */
    @SerializedName("is_offline")
    @Expose
    private Integer isOffline = 0;
    /**
     * Stays null, not empty, until it is set or filled from font_list, so callers must check for
     * null before iterating.
     */
    @SerializedName("font_list")
    @Expose
    private ArrayList<FontInfo2> fontList = null;
    /**
     * Boxed, so getCorruptedCatalog can return null once it is set to null; unboxing that result
     * directly would then throw.
     */
    @SerializedName("is_corrupted_catalog")
    @Expose
    private Boolean isCorruptedCatalog = false;

    private Typeface typeface;
    private boolean isExpand = false;

    @SerializedName("temp_id")
    @Expose
    private Integer tempId;

    /**
     * Leaves every field at its declared default, including isOffline at 0 and isCorruptedCatalog
     * at false.
     */
    public FontFamily2() {

    }

    /**
     * Sets only catalogId; all other fields keep their declared defaults.
     */
    public FontFamily2(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public Integer getCatalogId() {
        return catalogId;
    }

    public String getCompressedImg() {
        return compressedImg;
    }

    public Boolean getCorruptedCatalog() {
        return isCorruptedCatalog;
    }

    public ArrayList<FontInfo2> getFontList() {
        return fontList;
    }

    public Integer getIsFeatured() {
        return isFeatured;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public Integer getIsOffline() {
        return isOffline;
    }

    public String getName() {
        return name;
    }

    public String getOriginalImg() {
        return originalImg;
    }

    public Integer getTempId() {
        return tempId;
    }

    public String getThumbnailImg() {
        return thumbnailImg;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getWebpThumbnailImg() {
        return webpThumbnailImg;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Copies every field from dto except isExpand, which keeps its current value. Afterwards
     * fontList is the same list object in both instances, so a change made through either one
     * shows in both. A null dto throws NullPointerException on the first getter call.
     */
    public void setAllValues(FontFamily2 dto) {
        this.name = dto.getName();
        this.catalogId = dto.getCatalogId();
        this.webpThumbnailImg = dto.getWebpThumbnailImg();
        this.thumbnailImg = dto.getThumbnailImg();
        this.compressedImg = dto.getCompressedImg();
        this.originalImg = dto.getOriginalImg();
        this.isFree = dto.getIsFree();
        this.isFeatured = dto.getIsFeatured();
        this.updatedAt = dto.getUpdatedAt();
        this.isOffline = dto.getIsOffline();
        this.fontList = dto.getFontList();
        this.isCorruptedCatalog = dto.getCorruptedCatalog();
        this.typeface = dto.getTypeface();
        this.tempId = dto.getTempId();
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public void setCompressedImg(String compressedImg) {
        this.compressedImg = compressedImg;
    }

    public void setCorruptedCatalog(Boolean corruptedCatalog) {
        isCorruptedCatalog = corruptedCatalog;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setFontList(ArrayList<FontInfo2> fontList) {
        this.fontList = fontList;
    }

    public void setIsFeatured(Integer isFeatured) {
        this.isFeatured = isFeatured;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public void setIsOffline(Integer isOffline) {
        this.isOffline = isOffline;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalImg(String originalImg) {
        this.originalImg = originalImg;
    }

    public void setTempId(Integer tempId) {
        this.tempId = tempId;
    }

    public void setThumbnailImg(String thumbnailImg) {
        this.thumbnailImg = thumbnailImg;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setWebpThumbnailImg(String webpThumbnailImg) {
        this.webpThumbnailImg = webpThumbnailImg;
    }

    @Override
    public String toString() {
        // fontList prints through ArrayList.toString, so each FontInfo2 entry's own toString
        // output appears inline, and a null list prints as null.
        return "ObFontFamily{" +
                "catalogId=" + catalogId +
                ", name='" + name + '\'' +
                ", webpThumbnailImg='" + webpThumbnailImg + '\'' +
                ", thumbnailImg='" + thumbnailImg + '\'' +
                ", compressedImg='" + compressedImg + '\'' +
                ", originalImg='" + originalImg + '\'' +
                ", isFree=" + isFree +
                ", isFeatured=" + isFeatured +
                ", updatedAt='" + updatedAt + '\'' +
                ", isOffline=" + isOffline +
                ", fontList=" + fontList +
                ", isCorruptedCatalog=" + isCorruptedCatalog +
                ", typeface=" + typeface +
                ", isExpand=" + isExpand +
                ", tempId=" + tempId +
                '}';
    }
}
