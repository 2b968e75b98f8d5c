/*
 * Holds the two Gson-mapped strings of a design background and lets them be copied: setAllValues
 * overwrites this instance from another one, while clone makes a new instance through
 * Object.clone.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of a design's background (background_json): an image, or a colour ("#RRGGBB") when the image is empty.
 */
public class BackgroundJson implements Serializable, Cloneable {
    @SerializedName("background_image")
    @Expose
    private String backgroundImage;

    @SerializedName("background_color")
    @Expose
    private String backgroundColor;

    public BackgroundJson() {
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /** Copies every value of source into this item. */
    public void setAllValues(BackgroundJson source) {
        // Both fields are taken as they are, nulls included, so a source with no colour also
        // clears this item's colour.
        this.backgroundImage = source.backgroundImage;
        this.backgroundColor = source.backgroundColor;
    }

    @Override
    public BackgroundJson clone() throws CloneNotSupportedException {
        // Object.clone copies the two String references; because String is immutable, the copy can
        // be changed through its setters without touching the original.
        BackgroundJson copy = (BackgroundJson) super.clone();
        return copy;
    }

    @Override
    public String toString() {
        return "BackgroundJson{backgroundImage=" + backgroundImage + ", backgroundColor=" + backgroundColor + "}";
    }
}
