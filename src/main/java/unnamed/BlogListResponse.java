/*
 * Gson fills the response's "data" object into Data. Its getters hide absent fields: a missing
 * blog_list reads as an empty list and a missing or null is_next_page reads as false.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Answer of the learn-entry list (ApiUrls.BLOG_LIST): data.blog_list and data.is_next_page.
 */
public class BlogListResponse extends BaseResponse {
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("blog_list")
        @Expose
        private ArrayList<BlogItem> blogList;
        @SerializedName("is_next_page")
        @Expose
        private Boolean isNextPage;

        public ArrayList<BlogItem> getBlogList() {
            // Each call made while blogList is null returns a new ArrayList, so items added to
            // that list are not kept in the response.
            return blogList != null ? blogList : new ArrayList<>();
        }

        public boolean isNextPage() {
            return Boolean.TRUE.equals(isNextPage);
        }
    }
}
