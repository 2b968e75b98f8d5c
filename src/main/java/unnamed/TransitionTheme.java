package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One transition of the bundled transition catalog (assets/animation.json): its id (the number
 * VideoEditorNewTransitionActivity.createTransition maps to a GL transition), name, thumbnail,
 * free flag and the category flags the editors and the transition store read.
 */
public class TransitionTheme implements Serializable {
    @SerializedName("transition_id")
    @Expose
    private Integer transitionId;
    @SerializedName("transition_name")
    @Expose
    private String transitionName;
    @SerializedName("compressed_img")
    @Expose
    private String compressedImg;
    @SerializedName("original_img")
    @Expose
    private String originalImg;
    @SerializedName("animated_img")
    @Expose
    private String animatedImg;
    @SerializedName("is_featured")
    @Expose
    private int isFeatured;
    @SerializedName("is_free")
    @Expose
    private int isFree = 1;
    @SerializedName("effect_type")
    @Expose
    private Integer effectType = 3;
    @SerializedName("transition_type_for_save")
    @Expose
    private Integer transitionTypeForSave;
    private boolean isSelected;

    public TransitionTheme() {
    }

    public TransitionTheme(Integer transitionId, String transitionName, String compressedImg, String originalImg,
                           int isFeatured, int isFree, boolean isSelected) {
        this.transitionId = transitionId;
        this.transitionName = transitionName;
        this.compressedImg = compressedImg;
        this.originalImg = originalImg;
        this.isFeatured = isFeatured;
        this.isFree = isFree;
        this.isSelected = isSelected;
    }

    public Integer getTransitionId() {
        return transitionId;
    }

    public String getTransitionName() {
        return transitionName;
    }

    public String getCompressedImg() {
        return compressedImg;
    }

    public String getOriginalImg() {
        return originalImg;
    }

    /** Asset path of the animated (webp/gif) preview shown for featured transitions, or null. */
    public String getAnimatedImg() {
        return animatedImg;
    }

    public int getIsFeatured() {
        return isFeatured;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public Integer getEffectType() {
        return effectType;
    }

    /** The number shown for the transition in the unlock dialogs; the id when the catalog gives none. */
    public Integer getTransitionTypeForSave() {
        return transitionTypeForSave != null ? transitionTypeForSave : transitionId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        return "TransitionTheme{transitionId=" + transitionId + ", transitionName='" + transitionName + "', isFree=" + isFree + '}';
    }
}
