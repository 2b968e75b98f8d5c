package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A "learn"/blog entry of the help lists (MultiClickListener kinds 5, 6): its id (-1 = nothing to
 * open) and its title, a JSON text item (text_value/text_color/text_size).
 */
public class BlogItem {
    @SerializedName("blog_id")
    private int blogId = -1;
    @SerializedName("title")
    private String title;

    public int getBlogId() {
        return blogId;
    }

    public String getTitle() {
        return title;
    }
}
