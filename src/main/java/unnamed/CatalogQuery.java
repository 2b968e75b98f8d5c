/*
 * Gson model for a catalog query request: every field is exposed and written under a snake_case
 * JSON key, with plain getters and setters. Integer and String fields stay null until they are
 * set, and with Gson's default settings null fields are left out of the output. The int fields
 * isTemplate, itemCount and page default to 0 and are always written.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CatalogQuery implements Serializable {
    /**
     * Written as is_cache_enable; while it is null the key is omitted under Gson's defaults.
     */
    @Expose
    @SerializedName("is_cache_enable")
    private Integer isCacheEnable;

    public Integer getIsCacheEnable() {
        return isCacheEnable;
    }

    public void setIsCacheEnable(Integer isCacheEnable) {
        this.isCacheEnable = isCacheEnable;
    }

    /**
     * The boxed filter fields that follow can be unset: null is omitted, whereas an int field
     * would send 0.
     */
    @Expose
    @SerializedName("catalog_id")
    private Integer catalogId;
    @Expose
    @SerializedName("country_code")
    private String countryCode;
    @Expose
    @SerializedName("is_featured")
    private Integer isFeatured;
    @Expose
    @SerializedName("is_free")
    private Integer isFree;
    /**
     * A primitive field, so it is sent as 0 when never set and the request cannot leave it out.
     */
    @Expose
    @SerializedName("is_template")
    private int isTemplate;
    @Expose
    @SerializedName("item_count")
    private int itemCount;
    /**
     * Stored as a String, so whatever time text is set is sent unchanged.
     */
    @Expose
    @SerializedName("last_sync_time")
    private String lastSyncTime;
    /**
     * Sent as 0 unless setPage is called.
     */
    @Expose
    @SerializedName("page")
    private int page;
    @Expose
    @SerializedName("platform")
    private Integer platform;
    @Expose
    @SerializedName("search_category")
    private String searchCategory;

    /**
     * Boxed like catalogId, so null is omitted.
     */
    @Expose
    @SerializedName("sub_category_id")
    private Integer subCategoryId;

    public Integer getCatalogId() {
        return this.catalogId;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public Integer getSubCategoryId() {
        return this.subCategoryId;
    }

    public void setSubCategoryId(Integer subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public Integer getIsFree() {
        return this.isFree;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public Integer getIsFeatured() {
        return this.isFeatured;
    }

    public void setIsFeatured(Integer isFeatured) {
        this.isFeatured = isFeatured;
    }

    public String getLastSyncTime() {
        return this.lastSyncTime;
    }

    public void setLastSyncTime(String lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public int getItemCount() {
        return this.itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public int getPage() {
        return this.page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getIsTemplate() {
        return this.isTemplate;
    }

    public void setIsTemplate(int isTemplate) {
        this.isTemplate = isTemplate;
    }

    public Integer getPlatform() {
        return this.platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getSearchCategory() {
        return this.searchCategory;
    }

    public void setSearchCategory(String searchCategory) {
        this.searchCategory = searchCategory;
    }
}
