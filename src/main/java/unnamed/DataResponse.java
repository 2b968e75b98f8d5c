/*
 * Gson model that adds a serialized "data" field holding a ProductList to BaseResponse.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataResponse extends BaseResponse implements Serializable {

    @SerializedName("data")
    @Expose
    private ProductList data;

    public ProductList getData() {
        return data;
    }

    public void setData(ProductList data) {
        this.data = data;
    }

}
