/*
 * Serializable Gson model of one catalog page, holding its catalog id, item count and page number,
 * read from snake_case JSON keys and marked with Expose for Gson's expose-only mode.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CatalogPage implements Serializable {

    /**
     * The fields are boxed Integers, so each stays null when the JSON leaves its key out, and
     * callers that unbox them must check first.
     */
    @SerializedName("catalog_id")
    @Expose
    private Integer catalogId;
    @SerializedName("item_count")
    @Expose
    private Integer itemCount;
    @SerializedName("page")
    @Expose
    private Integer page;

    public Integer getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public Integer getItemCount() {
        return itemCount;
    }

    public void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

}
