package unnamed;

import java.io.Serializable;

/**
 * One gradient of the colour pickers: its colours (ARGB, in order), kind (linear, radial or sweep
 * by gradientType), angle, radius (radial) and whether it is free.
 */
public class GradientInfo implements Serializable {
    private Integer gradientType;
    private Integer isFree;
    private Float angle;
    private Float gradientRadius;
    private int[] colorList;

    public Integer getGradientType() {
        return gradientType;
    }

    public void setGradientType(Integer gradientType) {
        this.gradientType = gradientType;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public Float getAngle() {
        return angle;
    }

    public void setAngle(Float angle) {
        this.angle = angle;
    }

    public Float getGradientRadius() {
        return gradientRadius;
    }

    public void setGradientRadius(Float gradientRadius) {
        this.gradientRadius = gradientRadius;
    }

    public int[] getColorList() {
        return colorList;
    }

    public void setColorList(int[] colorList) {
        this.colorList = colorList;
    }
}
