package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** Root of assets/ratio_custom.json: {"customRatio": [OverlayElement...]}, the ratio tab's list. */
public class RatioListConfig implements Serializable {
    @SerializedName("customRatio")
    private ArrayList<OverlayElement> customRatio;

    public ArrayList<OverlayElement> getCustomRatio() {
        return customRatio;
    }
}
