/*
 * Holds one industry entry as a Gson model whose fields all carry @Expose and a snake_case key, so
 * a Gson set to require @Expose still reads and writes them. Callers fill it either through the
 * no-argument constructor and setters, or through one of three four-argument constructors that
 * each set catalog ids and name plus a different pair of fields. isFree, isSelected and
 * isPreferenceAdded start at 1, false and false in every constructor, so they keep those values
 * when a JSON key is absent. clone returns a copy that shares the catalog id list with the
 * original.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class IndustryPreference implements Serializable,Cloneable {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("catalog_id")
    private ArrayList<Integer> catalogIds;
    @Expose
    @SerializedName("name")
    private String name;
    @SerializedName("is_featured")
    @Expose
    private Integer isFeatured;
    @SerializedName("index")
    @Expose
    private Integer index;

    @SerializedName("thumbnail_img")
    @Expose
    private String thumbnailImg;
    @SerializedName("compressed_img")
    @Expose
    private String compressedImg;
    @SerializedName("original_img")
    @Expose
    private String originalImg;
    @Expose @SerializedName("is_free")
    private Integer isFree = 1;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    @SerializedName("is_offline")
    @Expose
    private Integer is_offline;
    @SerializedName("offline_json")
    @Expose
    private String offline_json;
    @SerializedName("gradient_id")
    @Expose
    private Integer gradient_id;

    /**
     * The JSON key is spelled is_Selected with a capital S, and Gson matches keys
     * case-sensitively, so a key named is_selected would not fill this field.
     */
    @Expose
    @SerializedName("is_Selected")
    private Boolean isSelected = false;

    @Expose
    @SerializedName("is_preference_added") private Boolean isPreferenceAdded = false;

    @Expose
    @SerializedName("icon") private Integer icon;

    /**
     * Returns the stored list itself, not a copy, and returns null until a list has been set.
     */
    public ArrayList<Integer> getCatalogIds() {
        return catalogIds;
    }

    public String getCompressedImg() {
        return compressedImg;
    }

    public Integer getGradient_id() {
        return gradient_id;
    }

    public Integer getIcon() {
        return icon;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIndex() {
        return index;
    }

    public Integer getIsFeatured() {
        return isFeatured;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public Integer getIs_offline() {
        return is_offline;
    }

    public String getName() {
        return name;
    }

    public String getOffline_json() {
        return offline_json;
    }

    public String getOriginalImg() {
        return originalImg;
    }

    /**
     * Returns null after setPreferenceAdded(null), and unboxing that result into a boolean would
     * then throw.
     */
    public Boolean getPreferenceAdded() {
        return isPreferenceAdded;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public String getThumbnailImg() {
        return thumbnailImg;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }


    public void setCatalogId(ArrayList<Integer> catalogIds) {
        this.catalogIds = catalogIds;
    }

    public void setCompressedImg(String compressedImg) {
        this.compressedImg = compressedImg;
    }

    public void setGradient_id(Integer gradient_id) {
        this.gradient_id = gradient_id;
    }

    public void setIcon(Integer icon) {
        this.icon = icon;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setIsFeatured(Integer isFeatured) {
        this.isFeatured = isFeatured;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public void setIs_offline(Integer is_offline) {
        this.is_offline = is_offline;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOffline_json(String offline_json) {
        this.offline_json = offline_json;
    }

    public void setOriginalImg(String originalImg) {
        this.originalImg = originalImg;
    }

    public void setPreferenceAdded(Boolean preferenceAdded) {
        isPreferenceAdded = preferenceAdded;
    }

    public void setSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setThumbnailImg(String thumbnailImg) {
        this.thumbnailImg = thumbnailImg;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Prints only the catalog ids, the name and the two selection flags.
     */
    @Override public String toString() {
        return "IndustryPreference{" + " catalogId=" + catalogIds + ", name='" + name + '\'' + ", isSelected=" + isSelected + ", isPreferenceAdded=" + isPreferenceAdded + '}';
    }

    /**
     * Object.clone already copies every field, so the assignments below copy the same values
     * again. The result is shallow: it shares catalogIds with this object. The declared exception
     * is never thrown here, since the class implements Cloneable.
     */
    @Override
    public IndustryPreference clone() throws CloneNotSupportedException {
        IndustryPreference temp = (IndustryPreference) super.clone();
        temp.id = this.id;
        temp.catalogIds = this.catalogIds;
        temp.name = this.name;
        temp.thumbnailImg = this.thumbnailImg;
        temp.compressedImg = this.compressedImg;
        temp.originalImg = this.originalImg;
        temp.isFree = this.isFree;
        temp.isFeatured = this.isFeatured;
        temp.is_offline = this.is_offline;
        temp.offline_json = this.offline_json;
        temp.gradient_id = this.gradient_id;
        temp.updatedAt = this.updatedAt;
        temp.index = this.index;
        temp.isSelected = this.isSelected;
        temp.isPreferenceAdded = this.isPreferenceAdded;
        temp.icon = this.icon;
        return temp;
    }

    /**
     * The three four-argument constructors differ only in the types of their last two arguments,
     * (Integer, String), (Integer, Boolean) and (Boolean, Integer), so a call that passes null for
     * both is ambiguous and needs casts.
     */
    public IndustryPreference(ArrayList<Integer> catalogIds, String name, Integer is_offline, String offline_json) {
        this.catalogIds = catalogIds;
        this.name = name;
        this.is_offline = is_offline;
        this.offline_json = offline_json;
    }

    public IndustryPreference(ArrayList<Integer> catalogIds, String name, Integer gradient_id, Boolean isSelected) {
        this.catalogIds = catalogIds;
        this.name = name;
        this.gradient_id = gradient_id;
        this.isSelected = isSelected;
    }

    public IndustryPreference(ArrayList<Integer> catalogIds, String name, Boolean isPreferenceAdded, Integer icon) {
        this.catalogIds = catalogIds;
        this.name = name;
        this.isPreferenceAdded = isPreferenceAdded;
        this.icon = icon;
    }

    /**
     * Gson uses this constructor when it creates instances, so the field defaults are in place
     * before any JSON values are written.
     */
    public IndustryPreference() {
    }
}
