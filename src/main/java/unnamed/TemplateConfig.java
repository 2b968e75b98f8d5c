/*
 * Gson model for template settings, with each field read from and written to its snake_case JSON
 * key. The @Expose marks matter only when Gson is built to exclude fields without that annotation.
 * Being Serializable lets an instance travel in a Bundle or Intent.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TemplateConfig implements Serializable {

    /**
     * Starts as null. If the JSON lacks the key, the list stays null, so callers need a null check
     * before iterating.
     */
    @Expose
    @SerializedName("catalog_id_list")
    private ArrayList<Integer> catalogIdList = null;

    /**
     * Boxed, so a missing key reads as null rather than 0.
     */
    @Expose
    @SerializedName("is_cache_enable")
    private Integer isCacheEnable;

    @Expose
    @SerializedName("json_id_list")
    private ArrayList<Integer> jsonIdList;

    @Expose
    @SerializedName("sub_category_id")
    private Integer subCategoryId;

    public ArrayList<Integer> getCatalogIdList() {
        return this.catalogIdList;
    }

    public Integer getIsCacheEnable() {
        return this.isCacheEnable;
    }

    public ArrayList<Integer> getJsonIdList() {
        return this.jsonIdList;
    }

    public Integer getSubCategoryId() {
        return this.subCategoryId;
    }

    public void setCatalogIdList(ArrayList<Integer> arrayList) {
        this.catalogIdList = arrayList;
    }

    public void setIsCacheEnable(Integer num) {
        this.isCacheEnable = num;
    }

    public void setJsonIdList(ArrayList<Integer> arrayList) {
        this.jsonIdList = arrayList;
    }

    public void setSubCategoryId(Integer num) {
        this.subCategoryId = num;
    }
}
