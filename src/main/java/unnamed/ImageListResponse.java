/*
 * Gson model for a response whose "json_list" array becomes a list of SlideShowJson entries; the
 * field stays null when the key is absent.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageListResponse implements Serializable {
    @SerializedName("json_list")
    @Expose
    private ArrayList<SlideShowJson> ImageList = null;

    public ArrayList<SlideShowJson> getImageList() {
        return ImageList;
    }

    public void setImageList(ArrayList<SlideShowJson> imageList) {
        ImageList = imageList;
    }
}
