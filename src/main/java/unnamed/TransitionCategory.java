package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One of the 17 transition groups of assets/animation.json (Wipe, Swipe, Cool, ...) with its
 * transitions. Featured groups (is_featured 1) feed the editors' quick strip, the others the
 * transition store grid.
 */
public class TransitionCategory implements Serializable {
    @SerializedName("catalog_id")
    @Expose
    private int catalogId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("is_featured")
    @Expose
    private int isFeatured;
    @SerializedName("is_offline")
    @Expose
    private int isOffline;
    @SerializedName("transitions")
    @Expose
    private ArrayList<TransitionTheme> transitionsList = new ArrayList<>();

    public int getCatalogId() {
        return catalogId;
    }

    public String getName() {
        return name;
    }

    public int getIsFeatured() {
        return isFeatured;
    }

    public boolean isOffline() {
        return isOffline == 1;
    }

    public ArrayList<TransitionTheme> getTransitionsList() {
        return transitionsList;
    }
}
