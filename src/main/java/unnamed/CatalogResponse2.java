/*
 * Gson response model whose "data" object holds the category_list array. getCatalogList, getItems
 * and getCatelogList all return the same list instance, and setCatelogList replaces it.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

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

    public class CatalogData implements Serializable {
        @Expose
        @SerializedName("category_list")
        private ArrayList<CatalogItem2> CatalogList = new ArrayList();

        public ArrayList<CatalogItem2> getCatalogList() {
            return this.CatalogList;
        }

        public ArrayList<CatalogItem2> getItems() {
            return this.CatalogList;
        }

        public ArrayList<CatalogItem2> getCatelogList() {
            return this.CatalogList;
        }

        public void setCatelogList(ArrayList<CatalogItem2> catelogList) {
            this.CatalogList = catelogList;
        }
    }
}
