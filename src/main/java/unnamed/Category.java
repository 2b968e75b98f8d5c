/*
 * Data model for a category record that Gson maps to and from JSON. Each field is bound to a
 * snake_case key by @SerializedName and carries @Expose, so it is kept even when Gson is built to
 * skip unannotated fields. The public no-argument constructor lets Gson run the field
 * initializers, so a key absent from the JSON leaves isFree at 1 and both Boolean flags at false.
 * The three extra constructors each fill a different subset of fields and leave the rest null.
 * clone builds a field-by-field copy.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Category implements Serializable, Cloneable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("catalog_id")
    @Expose
    private Integer catalogId;
    @SerializedName("name")
    @Expose
    private String name;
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
     * Defaults to 1 rather than null. Gson keeps this value when "is_free" is missing, but an
     * explicit JSON null overwrites it with null because the field is a boxed type.
     */
    @SerializedName("is_free")
    @Expose
    private Integer isFree = 1;
    @SerializedName("is_featured")
    @Expose
    private Integer isFeatured;
    @SerializedName("gradient_id")
    @Expose
    private Integer gradient_id;

    @SerializedName("is_offline")
    @Expose
    private Integer is_offline;

    @SerializedName("offline_json")
    @Expose
    private String offline_json;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    @SerializedName("index")
    @Expose
    private Integer index;

    /**
     * The JSON key is "is_Selected" with a capital S. Gson matches keys case-sensitively, so a
     * payload using "is_selected" leaves this field at its default of false.
     */
    @SerializedName("is_Selected")
    @Expose
    private Boolean isSelected = false;

    /**
     * Filled by the five-argument constructor from its isBuy parameter; defaults to false
     * otherwise.
     */
    @SerializedName("is_preference_added")
    @Expose
    private Boolean isPreferenceAdded = false;

    @SerializedName("icon")
    @Expose
    private Integer icon;

    public Integer getCatalogId() {
        return catalogId;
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
     * Returns a Boolean object rather than a primitive, so a caller that unboxes it must expect
     * null when the JSON held an explicit null for the key.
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
    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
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

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    public void setThumbnailImg(String thumbnailImg) {
        this.thumbnailImg = thumbnailImg;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Prints only catalogId, name and the two Boolean flags. Id, the image strings and the
     * remaining fields are left out, so two instances can print identically while differing
     * elsewhere.
     */
    @Override
    public String toString() {
        return "Category{" +
                " catalogId=" + catalogId +
                ", name='" + name + '\'' +
                ", isSelected=" + isSelected +
                ", isPreferenceAdded=" + isPreferenceAdded +
                '}';
    }

    public Category() {
    }

    /**
     * super.clone already copies every field, and the assignments below set the same values again.
     * Every field is an Integer, String or Boolean, all immutable, so the copy shares no state
     * that can change underneath the original.
     */
    @Override
    public Category clone() throws CloneNotSupportedException {
        Category clone = (Category) super.clone();
        clone.id = this.id;
        clone.catalogId = this.catalogId;
        clone.name = this.name;
        clone.thumbnailImg = this.thumbnailImg;
        clone.compressedImg = this.compressedImg;
        clone.originalImg = this.originalImg;
        clone.isFree = this.isFree;
        clone.isFeatured = this.isFeatured;
        clone.is_offline = this.is_offline;
        clone.offline_json = this.offline_json;
        clone.gradient_id = this.gradient_id;
        clone.updatedAt = this.updatedAt;
        clone.index = this.index;
        clone.isSelected = this.isSelected;
        clone.isPreferenceAdded = this.isPreferenceAdded;
        clone.icon = this.icon;
        return clone;
    }

    /**
     * Sets only the four given fields. Id, the images, gradient_id and icon stay null, isFree
     * stays 1 and both flags stay false. Passing null as the last argument does not compile,
     * because it fits both this and the next constructor.
     */
    public Category(Integer cat_id, String name, Integer is_offline, String offline_json) {
        this.catalogId = cat_id;
        this.name = name;
        this.is_offline = is_offline;
        this.offline_json = offline_json;
    }

    /**
     * Fills gradient_id and isSelected instead of the offline fields, so is_offline and
     * offline_json stay null. The two overloads are told apart only by the type of the fourth
     * argument, String here versus Boolean.
     */
    public Category(Integer cat_id, String name, Integer gradient_id, Boolean isSelected) {
        this.catalogId = cat_id;
        this.name = name;
        this.gradient_id = gradient_id;
        this.isSelected = isSelected;
    }

    /**
     * The isBuy argument is stored in isPreferenceAdded. gradient_id and the offline fields stay
     * null.
     */
    public Category(Integer cat_id, String name, Boolean isBuy, Integer icon, Boolean isSelected) {
        this.catalogId = cat_id;
        this.name = name;
        this.isPreferenceAdded = isBuy;
        this.icon = icon;
        this.isSelected = isSelected;
    }
}
