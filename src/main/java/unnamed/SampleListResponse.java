/*
 * Gson model of a paged sample list response. Its data object carries category and sample card
 * lists, a URL prefix, a sync time, a next-page flag and a total record count. Each field carries
 * @Expose, so it stays in play when Gson is set to exclude fields that lack that annotation.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SampleListResponse extends BaseResponse implements Serializable {
    @Expose
    @SerializedName("data")
    private ResponseData data;

    public ResponseData getData() {
        return data;
    }

    public void setData(ResponseData data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing SampleListResponse; any
     * field absent from the JSON stays null.
     */
    public class ResponseData implements Serializable {
        @Expose
        @SerializedName("last_sync_time")
        private String lastSyncTime;

        @Expose
        @SerializedName("prefix_url")
        private String prefixUrl;

        @Expose
        @SerializedName("is_next_page")
        private Boolean isNextPage;

        /**
         * Stays null, not empty, when category_list is missing from the JSON.
         */
        @Expose
        @SerializedName("category_list")
        private ArrayList<Category> categoryList = null;

        @Expose
        @SerializedName("sample_cards")
        private ArrayList<SampleJson> sampleCards = null;

        @Expose
        @SerializedName("total_record")
        private Integer totalRecord;

        /**
         * Returns the stored list itself, so changes made through it change this object.
         */
        public List<Category> getCategoryList() {
            return categoryList;
        }

        /**
         * Boxed Boolean that is null when is_next_page is missing, so unboxing it directly would
         * throw NullPointerException.
         */
        public Boolean getIsNextPage() {
            return isNextPage;
        }

        public String getLastSyncTime() {
            return lastSyncTime;
        }

        public String getPrefixUrl() {
            return prefixUrl;
        }

        /**
         * Returns the same sample_cards list as getSampleCards.
         */
        public ArrayList<SampleJson> getTemplateList() {
            return sampleCards;
        }

        public ArrayList<SampleJson> getSampleCards() {
            return sampleCards;
        }

        public Integer getTotalRecord() {
            return totalRecord;
        }

        /**
         * Setters store the given reference as it is.
         */
        public void setCategoryList(ArrayList<Category> categoryList) {
            this.categoryList = categoryList;
        }

        public void setIsNextPage(Boolean isNextPage) {
            this.isNextPage = isNextPage;
        }

        public void setLastSyncTime(String lastSyncTime) {
            this.lastSyncTime = lastSyncTime;
        }

        public void setPrefixUrl(String prefixUrl) {
            this.prefixUrl = prefixUrl;
        }

        public void setSampleCards(ArrayList<SampleJson> sampleCards) {
            this.sampleCards = sampleCards;
        }

        public void setTotalRecord(Integer totalRecord) {
            this.totalRecord = totalRecord;
        }
    }
}
