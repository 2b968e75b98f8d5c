/*
 * Serializable data holder for one aspect-ratio option, filled by Gson from the JSON keys height,
 * image, mulX, mulY, name, no, ratio and width. @Expose marks every field for a Gson configured to
 * skip unexposed fields; a plain Gson ignores it. The getters and setters only read and write the
 * fields, with no checks or conversion.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RatioOption implements Serializable {
    /**
     * Boxed like every numeric field here, so a key missing from the JSON leaves null, and
     * unboxing getHeight(), getWidth(), getNo(), getMulX() or getMulY() without a check throws
     * NullPointerException.
     */
    @SerializedName("height")
    @Expose
    private Integer height;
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
    @SerializedName("ratio")
    @Expose
    private String ratio;
    @SerializedName("width")
    @Expose
    private Integer width;

    public Integer getHeight() {
        return this.height;
    }

    public String getImage() {
        return this.image;
    }

    public Float getMulX() {
        return this.mulX;
    }

    public Float getMulY() {
        return this.mulY;
    }

    public String getName() {
        return this.name;
    }

    public Integer getNo() {
        return this.no;
    }

    public String getRatio() {
        return this.ratio;
    }

    public Integer getWidth() {
        return this.width;
    }

    public void setHeight(Integer height) {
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

    public void setWidth(Integer width) {
        this.width = width;
    }
}
