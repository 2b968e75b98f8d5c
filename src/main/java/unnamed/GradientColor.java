/*
 * Holds a gradient fill (colour array, gradient type, radius and angle) as a serializable value.
 * Gson maps its fields to the JSON keys in the annotations, and @Expose includes each field when
 * Gson processes only exposed fields.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class GradientColor implements Serializable, Cloneable {
    @Expose
    @SerializedName("colors")
    private int[] colors;
    @Expose
    @SerializedName("gradientType")
    private int gradientType;
    @Expose
    @SerializedName("gradient_radius")
    private float gradientRadius;
    @Expose
    @SerializedName("gradient_angle")
    private int angle;

    public int getAngle() {
        return this.angle;
    }

    /**
     * Returns the internal array itself, so changes made by the caller affect this object.
     */
    public int[] getColors() {
        return this.colors;
    }

    public float getGradientRadius() {
        return this.gradientRadius;
    }

    public int getGradientType() {
        return this.gradientType;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void setGradientRadius(float gradientRadius) {
        this.gradientRadius = gradientRadius;
    }

    public void setGradientType(int gradientType) {
        this.gradientType = gradientType;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("OBGradientColor{colors=");
        builder.append(Arrays.toString(this.colors));
        builder.append(", gradientType=");
        builder.append(this.gradientType);
        builder.append(", gradientRadius=");
        builder.append(this.gradientRadius);
        builder.append(", angle=");
        builder.append(this.angle);
        builder.append('}');
        return builder.toString();
    }

    @Override
    public GradientColor clone() throws CloneNotSupportedException {
        // super.clone already copies every field shallowly, and the assignments below repeat that.
        // The colors array therefore stays shared, so editing it through the clone also changes
        // the original.
        GradientColor gradientColor = (GradientColor) super.clone();
        gradientColor.colors = this.colors;
        gradientColor.gradientRadius = this.gradientRadius;
        gradientColor.gradientType = this.gradientType;
        gradientColor.angle = this.angle;
        return gradientColor;
    }
}
