/*
 * Gson model that adds the "data" JSON field, as ImageListData, to the fields BaseResponse holds.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApiResponse3 extends BaseResponse implements Serializable {

    @SerializedName("data")

    @Expose
    private ImageListData data;

    public ImageListData getData() {
        return data;
    }

    public void setData(ImageListData data) {
        this.data = data;
    }
}
