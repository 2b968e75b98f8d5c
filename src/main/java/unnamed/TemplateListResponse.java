/*
 * Gson model for a paged tag-list response. It maps is_next_page, tag_list and total_record onto
 * exposed fields and is Serializable so it can be passed along whole.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TemplateListResponse implements Serializable {

    @SerializedName("is_next_page")
    @Expose
    private Boolean isNextPage;
    @SerializedName("tag_list")
    @Expose
    private ArrayList<TagModel> tagList = null;

    @SerializedName("total_record")
    @Expose
    private Integer totalRecord;

    public Boolean getIsNextPage() {
        return isNextPage;
    }

    public void setIsNextPage(Boolean isNextPage) {
        this.isNextPage = isNextPage;
    }

    public ArrayList<TagModel> getTagList() {
        return tagList;
    }

    public void setTagList(ArrayList<TagModel> tagList) {
        this.tagList = tagList;
    }

    public Integer getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(Integer totalRecord) {
        this.totalRecord = totalRecord;
    }

    @Override
    public String toString() {
        // Builds a debug string in which isNextPage and tagList are wrapped in single quotes and
        // totalRecord is not.
        return "Template{" +
                "totalRecord=" + totalRecord +
                ", isNextPage='" + isNextPage + '\'' +
                ", tagList='" + tagList + '\'' +
                '}';
    }

}
