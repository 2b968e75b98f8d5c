/*
 * Gson model for a category sync reply, whose "data" object carries the category list, a last-sync
 * time string and a total record count.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CategorySyncResponse extends BaseResponse implements Serializable
{

    @SerializedName("data")
    @Expose
    private SyncData data;

    public SyncData getData() {
        return data;
    }

    public void setData(SyncData data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each SyncData holds a reference to its enclosing response, and
     * Java serialization writes that response along with it.
     */
    public class SyncData implements Serializable {
        @SerializedName("category_list")
        @Expose
        private ArrayList<Category> categoryList = null;
        @SerializedName("last_sync_time")
        @Expose
        private String lastSyncTime;
        /**
         * Boxed Integer, so a missing "total_record" stays null, and unboxing it without a check
         * throws NullPointerException.
         */
        @SerializedName("total_record")
        @Expose
        private Integer totalRecord;

        public ArrayList<Category> getCategoryList() {
            return categoryList;
        }

        public String getLastSyncTime() {
            return lastSyncTime;
        }

        public Integer getTotalRecord() {
            return totalRecord;
        }

        public void setCategoryList(ArrayList<Category> categoryList) {
            this.categoryList = categoryList;
        }

        public void setLastSyncTime(String lastSyncTime) {
            this.lastSyncTime = lastSyncTime;
        }

        public void setTotalRecord(Integer totalRecord) {
            this.totalRecord = totalRecord;
        }
    }
}
