/*
 * Plain mutable holder for a scale factor, x and y offsets, and an ImageView scale type.
 */
package unnamed;

import android.widget.ImageView;

public final class ImageScaleSpec {
    public float scale;
    public float offsetX;
    public float offsetY;
    public ImageView.ScaleType scaleType;

}
