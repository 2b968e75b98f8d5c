/*
 * Gson model for paging data: a catalog id, an item count and a page, read from the catalog_id,
 * item_count and page keys. The fields are boxed Integers, so a missing key leaves null. @Expose
 * includes them when Gson is limited to exposed fields.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CatalogPageInfo implements Serializable {
    @Expose
    @SerializedName("catalog_id")
    private Integer catalogId;
    @Expose
    @SerializedName("item_count")
    private Integer itemCount;
    @Expose
    @SerializedName("page")
    private Integer page;

    public Integer getCatalogId() {
        return this.catalogId;
    }

    public Integer getItemCount() {
        return this.itemCount;
    }

    public Integer getPage() {
        return this.page;
    }

    public void setCatalogId(Integer num) {
        this.catalogId = num;
    }

    public void setItemCount(Integer num) {
        this.itemCount = num;
    }

    public void setPage(Integer num) {
        this.page = num;
    }
}
