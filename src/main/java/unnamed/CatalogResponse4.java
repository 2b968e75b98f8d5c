/*
 * Gson model of the catalog-items answer: the JSON data object maps to ImageListData, whose
 * image_list, is_next_page and total_record are read through getters. Any of these missing from
 * the JSON stays null.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the catalog-items call: the images of one catalog in data.image_list.
 */
public class CatalogResponse4 extends BaseResponse implements Serializable {
    @SerializedName("data")
    @Expose
    private ImageListData response;

    public ImageListData getResponse() {
        return response;
    }

    public void setResponse(ImageListData response) {
        this.response = response;
    }

    public static class ImageListData implements Serializable {
        @SerializedName("image_list")
        @Expose
        private ArrayList<ImageItem> imageList = null;
        @SerializedName("is_next_page")
        @Expose
        private Boolean isNextPage;
        @SerializedName("total_record")
        @Expose
        private Integer totalRecord;

        public ArrayList<ImageItem> getImageList() {
            return imageList;
        }

        public Boolean getIsNextPage() {
            return isNextPage;
        }

        public Integer getTotalRecord() {
            return totalRecord;
        }
    }
}
