package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of the tags call: data is a page of tags (tag_list, is_next_page, total_record).
 */
public class TagsResponse extends BaseResponse implements Serializable {
    @SerializedName("data")
    @Expose
    private TemplateListResponse data;

    public TemplateListResponse getData() {
        return data;
    }

    public void setData(TemplateListResponse data) {
        this.data = data;
    }
}
