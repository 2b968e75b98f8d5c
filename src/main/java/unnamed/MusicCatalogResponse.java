/*
 * Gson maps the catalogs answer onto data, whose category_list and last_sync_time are read through
 * getters; getData and getResponse return the same object, as do getCategoryList and
 * getCatalogList.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the catalogs call for the music sub-category: the music catalogs in
 * data.category_list.
 */
public class MusicCatalogResponse extends BaseResponse implements Serializable {
    @SerializedName("data")
    @Expose
    private MusicCatalogData data;

    public MusicCatalogData getData() {
        return data;
    }

    public MusicCatalogData getResponse() {
        return data;
    }

    public void setData(MusicCatalogData data) {
        this.data = data;
    }

    public static class MusicCatalogData implements Serializable {
        /**
         * Stays null when the answer has no category_list, so callers check it before iterating,
         * as MusicCatalogResponseListener does.
         */
        @SerializedName("category_list")
        @Expose
        private ArrayList<MusicCatalog> categoryList = null;
        @SerializedName("last_sync_time")
        @Expose
        private String lastSyncTime;

        public ArrayList<MusicCatalog> getCategoryList() {
            return categoryList;
        }

        public ArrayList<MusicCatalog> getCatalogList() {
            return categoryList;
        }

        public String getLastSyncTime() {
            return lastSyncTime;
        }
    }
}
