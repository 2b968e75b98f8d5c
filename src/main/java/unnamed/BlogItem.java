package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A "learn"/blog entry of the help lists (MultiClickListener kinds 5, 6): its id (-1 = nothing to
 * open, -11 = the list's loading row) and its title, a JSON text item (text_value/text_color/
 * text_size); the page it opens and its picture.
 */
public class BlogItem {
    @SerializedName("blog_id")
    private Integer blogId = -1;
    @SerializedName("title")
    private String title;
    @SerializedName("blog_url")
    private String blogUrl;
    @SerializedName("thumbnail_img")
    private String thumbnailImg;

    public BlogItem() {
    }

    public BlogItem(Integer blogId) {
        this.blogId = blogId;
    }

    public Integer getBlogId() {
        return blogId;
    }

    public String getTitle() {
        return title;
    }

    public String getBlogUrl() {
        return blogUrl;
    }

    public String getThumbnailImg() {
        return thumbnailImg;
    }
}
