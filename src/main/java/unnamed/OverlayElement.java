/*
 * Gson model for one overlay item, in which each field maps to the JSON key given in its
 * SerializedName and is marked for Expose-based serialization, with plain getters and setters.
 * Every field is a boxed type, so a key missing from the JSON leaves the field null. It implements
 * Serializable so it can be written through Java serialization.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OverlayElement implements Serializable {

    @SerializedName("background")
    @Expose
    private String background;
    @SerializedName("height")
    @Expose
    private Float height;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("mulX")
    @Expose
    private Float mulX;
    @SerializedName("mulY")
    @Expose
    private Float mulY;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("no")
    @Expose
    private Integer no;
    /**
     * Held as text, not as a number, unlike width and height.
     */
    @SerializedName("ratio")
    @Expose
    private String ratio;
    @SerializedName("width")
    @Expose
    private Float width;

    /**
     * Getters return the stored boxed value, possibly null; callers that unbox width, height,
     * mulX, mulY or no must handle null.
     */
    public String getBackground() {
        return background;
    }

    public Float getHeight() {
        return height;
    }

    public String getImage() {
        return image;
    }

    public Float getMulX() {
        return mulX;
    }

    public Float getMulY() {
        return mulY;
    }

    public String getName() {
        return name;
    }

    public Integer getNo() {
        return no;
    }

    public String getRatio() {
        return ratio;
    }

    public Float getWidth() {
        return width;
    }

    /**
     * Setters store the reference as given, without validation.
     */
    public void setBackground(String background) {
        this.background = background;
    }

    public void setHeight(Float height) {
        this.height = height;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMulX(Float mulX) {
        this.mulX = mulX;
    }

    public void setMulY(Float mulY) {
        this.mulY = mulY;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNo(Integer no) {
        this.no = no;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public void setWidth(Float width) {
        this.width = width;
    }

}
