/*
 * Gson request body for a sync call. Each field maps to the snake_case JSON key named in its
 * @SerializedName. @Expose includes a field when Gson is set to serialize only exposed fields.
 * Getters and setters just read and write the fields, and Serializable lets the object be written
 * by Java serialization.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SyncRequest implements Serializable {

    /**
     * Boxed Integer, so it stays null and is left out of the JSON until set.
     */
    @SerializedName("platform")
    @Expose
    private Integer platform;
    /**
     * Kept as a string, so callers must pass the exact text form the server reads.
     */
    @SerializedName("last_sync_time")
    @Expose
    private String lastSyncTime;
    @SerializedName("search_category")
    @Expose
    private String searchCategory;
    /**
     * Sent as an integer flag, not a boolean, so the caller must pass 1 or 0.
     */
    @SerializedName("is_cache_enable")
    @Expose
    private Integer isCacheEnable;
    @SerializedName("advertise_id_list")
    @Expose
    private List<Integer> advertiseIdList = null;
    @SerializedName("app_id")
    @Expose
    private Integer appId;
    /**
     * The package name goes out as sent, with no check on its form.
     */
    @SerializedName("package_name")
    @Expose
    private String packageName;

    /**
     * No args constructor for use in serialization
     */
    public SyncRequest() {
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public String getLastSyncTime() {
        return lastSyncTime;
    }

    public void setLastSyncTime(String lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public String getSearchCategory() {
        return searchCategory;
    }

    public void setSearchCategory(String searchCategory) {
        this.searchCategory = searchCategory;
    }

    public Integer getIsCacheEnable() {
        return isCacheEnable;
    }

    public void setIsCacheEnable(Integer isCacheEnable) {
        this.isCacheEnable = isCacheEnable;
    }

    public List<Integer> getAdvertiseIdList() {
        return advertiseIdList;
    }

    public void setAdvertiseIdList(List<Integer> advertiseIdList) {
        this.advertiseIdList = advertiseIdList;
    }

    public Integer getAppId() {
        return appId;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

}
