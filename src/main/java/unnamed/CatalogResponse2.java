package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson model whose "data" object holds a "category_list" array.
 */
public class CatalogResponse2 implements Serializable {
    @Expose
    @SerializedName("data")
    private CatalogData response;

    public CatalogData getResponse() {
        return this.response;
    }

    public void setResponse(CatalogData catelogRes) {
        this.response = catelogRes;
    }

    /**
     * Inner class, so every instance is tied to an enclosing CatalogResponse2.
     */
    public class CatalogData implements Serializable {
        @Expose
        @SerializedName("category_list")
        private ArrayList<CatalogItem> CatalogList = new ArrayList();

        public ArrayList<CatalogItem> getCatelogList() {
            return this.CatalogList;
        }

        public void setCatelogList(ArrayList<CatalogItem> catelogList) {
            this.CatalogList = catelogList;
        }
    }
}
