/*
 * Serializable request body for a catalog query. Gson maps each of the four fields to its
 * snake_case key through @SerializedName, and @Expose keeps it when Gson is set to honour that
 * annotation. All fields are boxed Integers, so a field that is never set stays null and Gson
 * leaves it out by default.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CatalogQuery2 implements Serializable {
    @Expose
    @SerializedName("catalog_id")
    private Integer catalogId;
    /**
     * Sent to the server as an integer flag, not a boolean.
     */
    @Expose
    @SerializedName("is_cache_enable")
    private Integer isCacheEnable;
    @Expose
    @SerializedName("item_count")
    private Integer itemCount;
    @Expose
    @SerializedName("page")
    private Integer page;

    public Integer getCatalogId() {
        return catalogId;
    }

    public Integer getIsCacheEnable() {
        return isCacheEnable;
    }

    public Integer getItemCount() {
        return itemCount;
    }

    public Integer getPage() {
        return page;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public void setIsCacheEnable(Integer isCacheEnable) {
        this.isCacheEnable = isCacheEnable;
    }

    public void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }

    public void setPage(Integer page) {
        this.page = page;
    }
}
