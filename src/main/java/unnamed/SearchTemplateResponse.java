/*
 * Gson model of one page of template-search results; the status code and message come from
 * BaseResponse and the page itself is read from "data".
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the template search: one page of templates in data.result. Code 427 with a message
 * means no exact match; the result then holds related templates.
 */
public class SearchTemplateResponse extends BaseResponse implements Serializable {
    @SerializedName("data")
    @Expose
    private SearchData searchDataResponse;

    public SearchData getSearchDataResponse() {
        return searchDataResponse;
    }

    public void setSearchDataResponse(SearchData searchDataResponse) {
        this.searchDataResponse = searchDataResponse;
    }

    /**
     * Holds the page's templates, whether a further page exists, the total record count and a URL
     * prefix. A field stays null when its key is absent, and SearchResultsListener ignores an
     * answer whose is_next_page is missing.
     */
    public static class SearchData implements Serializable {
        @SerializedName("result")
        @Expose
        private ArrayList<SampleJson> result = null;
        @SerializedName("is_next_page")
        @Expose
        private Boolean isNextPage;
        @SerializedName("total_record")
        @Expose
        private Integer totalRecord;
        @SerializedName("prefix_url")
        @Expose
        private String prefixUrl;

        public ArrayList<SampleJson> getResult() {
            return result;
        }

        public Boolean getIsNextPage() {
            return isNextPage;
        }

        public Integer getTotalRecord() {
            return totalRecord;
        }

        public String getPrefixUrl() {
            return prefixUrl;
        }
    }
}
