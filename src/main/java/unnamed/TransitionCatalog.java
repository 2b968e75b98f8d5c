package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Root of assets/animation.json: {"data": {"animations": [TransitionCategory...]}}. Read by both
 * editors (the 17 groups, in order) and by TransitionListFragment.
 */
public class TransitionCatalog implements Serializable {
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        @SerializedName("animations")
        @Expose
        private ArrayList<TransitionCategory> animations = new ArrayList<>();

        public ArrayList<TransitionCategory> getAnimations() {
            return animations;
        }
    }
}
