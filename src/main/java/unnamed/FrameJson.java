package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of a design's frame (frame_json): an image drawn over the design, or a colour.
 */
public class FrameJson implements Serializable, Cloneable {
    @SerializedName("frame_image")
    @Expose
    private String frameImage;

    @SerializedName("frame_color")
    @Expose
    private String frameColor;

    public FrameJson() {
    }

    public String getFrameImage() {
        return frameImage;
    }

    public void setFrameImage(String frameImage) {
        this.frameImage = frameImage;
    }

    public String getFrameColor() {
        return frameColor;
    }

    public void setFrameColor(String frameColor) {
        this.frameColor = frameColor;
    }

    /** Copies every value of source into this item. */
    public void setAllValues(FrameJson source) {
        this.frameImage = source.frameImage;
        this.frameColor = source.frameColor;
    }

    @Override
    public FrameJson clone() throws CloneNotSupportedException {
        FrameJson copy = (FrameJson) super.clone();
        return copy;
    }

    @Override
    public String toString() {
        return "FrameJson{frameImage=" + frameImage + ", frameColor=" + frameColor + "}";
    }
}
