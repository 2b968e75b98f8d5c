/*
 * Gson-mapped holder for the JSON "customRatio" array. The list stays null when the key is absent.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomRatioConfig implements Serializable {
    /** 自定义比例列表 */
    @SerializedName("customRatio")
    @Expose
    private ArrayList<RatioOption> customRatio = null;
    /**
     * Returns the stored list itself, which may be null.
     */
    public ArrayList<RatioOption> getCustomRatio() {
        return this.customRatio;
    }
    public void setCustomRatio(ArrayList<RatioOption> customRatio) {
        this.customRatio = customRatio;
    }

}
