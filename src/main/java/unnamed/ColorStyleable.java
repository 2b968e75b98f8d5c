/*
 * Gathers the androidx.core styleable arrays and attribute indexes for gradient colour XML in one
 * holder. Each array lists the attributes of one tag, and each int is the position of one
 * attribute inside the array whose name it starts with, so each int must be used with its own
 * array when reading typed attributes.
 */
package unnamed;

/**
 * Attribute ids of the gradient color resources (androidx.core's R.styleable GradientColor and
 * GradientColorItem), read by ComplexColor.fromXml.
 */
public final class ColorStyleable {
    /**
     * Only static constants are held, so no instance is ever made.
     */
    private ColorStyleable() {
    }

    /**
     * The GradientColor array covers the gradient tag's own attributes, and GradientColorItem
     * covers each nested item tag.
     */
    public static final int[] GradientColor = androidx.core.R.styleable.GradientColor;
    public static final int[] GradientColorItem = androidx.core.R.styleable.GradientColorItem;
    /**
     * Item indexes such as this one are valid only against GradientColorItem, not GradientColor.
     */
    public static final int GradientColorItem_android_color = androidx.core.R.styleable.GradientColorItem_android_color;
    public static final int GradientColorItem_android_offset = androidx.core.R.styleable.GradientColorItem_android_offset;
    public static final int GradientColor_android_centerColor = androidx.core.R.styleable.GradientColor_android_centerColor;
    public static final int GradientColor_android_centerX = androidx.core.R.styleable.GradientColor_android_centerX;
    public static final int GradientColor_android_centerY = androidx.core.R.styleable.GradientColor_android_centerY;
    public static final int GradientColor_android_endColor = androidx.core.R.styleable.GradientColor_android_endColor;
    public static final int GradientColor_android_endX = androidx.core.R.styleable.GradientColor_android_endX;
    public static final int GradientColor_android_endY = androidx.core.R.styleable.GradientColor_android_endY;
    public static final int GradientColor_android_gradientRadius = androidx.core.R.styleable.GradientColor_android_gradientRadius;
    public static final int GradientColor_android_startColor = androidx.core.R.styleable.GradientColor_android_startColor;
    public static final int GradientColor_android_startX = androidx.core.R.styleable.GradientColor_android_startX;
    public static final int GradientColor_android_startY = androidx.core.R.styleable.GradientColor_android_startY;
    public static final int GradientColor_android_tileMode = androidx.core.R.styleable.GradientColor_android_tileMode;
    public static final int GradientColor_android_type = androidx.core.R.styleable.GradientColor_android_type;
}
