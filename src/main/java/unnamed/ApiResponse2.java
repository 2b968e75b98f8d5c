/*
 * Gson-mapped response that adds one exposed "data" field, holding a ResponseData, to whatever
 * BaseResponse already maps.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApiResponse2 extends BaseResponse implements Serializable {
    @SerializedName("data")
    @Expose
    private ResponseData data;

    /**
     * @return The data
     */
    public ResponseData getData() {
        return data;
    }

    /**
     * @param data The data
     */
    public void setData(ResponseData data) {
        this.data = data;
    }

}
