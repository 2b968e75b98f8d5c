/*
 * Holds view transform values and fills them from the Transform styleable in XML. A static map
 * turns each styleable index into a case number from 1 to 12, and readAttributes visits only the
 * attributes present in the set, storing each into its field. Each read passes the field's current
 * value as the default, so fields not named in the XML keep whatever they held before the call.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import androidx.constraintlayout.widget.R;

/**
 * Class to hold all transformation attributes (similar to the View's transform*)
 */
public final class TransformAttributes {
    /**
     * Keys are indexes into R.styleable.Transform and values select the switch case; an unmapped
     * index returns 0, which matches no case and is ignored.
     */
    public static final SparseIntArray attrToIndex = new SparseIntArray();

    public float rotation;
    public float rotationX;
    public float rotationY;
    public float scaleX;
    public float scaleY;
    public float transformPivotX;
    public float transformPivotY;
    public float translationX;
    public float translationY;
    public float translationZ;
    public float elevation;
    /**
     * Set only when elevation appears in XML, so an explicit zero elevation can be told apart from
     * an absent one.
     */
    public boolean hasElevation;

    /**
     * Resource id of the pivot target view, left at its prior value when the attribute is absent.
     */
    public int transformPivotTarget;

    static {
        attrToIndex.append(R.styleable.Transform_android_rotation, 1);
        attrToIndex.append(R.styleable.Transform_android_rotationX, 2);
        attrToIndex.append(R.styleable.Transform_android_rotationY, 3);
        attrToIndex.append(R.styleable.Transform_android_scaleX, 4);
        attrToIndex.append(R.styleable.Transform_android_scaleY, 5);
        attrToIndex.append(R.styleable.Transform_android_transformPivotX, 6);
        attrToIndex.append(R.styleable.Transform_android_transformPivotY, 7);
        attrToIndex.append(R.styleable.Transform_android_translationX, 8);
        attrToIndex.append(R.styleable.Transform_android_translationY, 9);
        attrToIndex.append(R.styleable.Transform_android_translationZ, 10);
        attrToIndex.append(R.styleable.Transform_android_elevation, 11);
        attrToIndex.append(R.styleable.Transform_transformPivotTarget, 12);
    }

    /**
     * Reads the `Transform` XML attributes.
     *
     * @param ctx    context provided by the view constructor.
     * @param attrs  attribute set provided by the view constructor.
     */
    public final void readAttributes(final Context ctx, final AttributeSet attrs) {
        final TypedArray a;
        // The TypedArray holds a pooled resource and is released by the recycle call after the
        // loop.
        a = ctx.obtainStyledAttributes(attrs, R.styleable.Transform);

        // getIndexCount counts only attributes that have values, so absent attributes are never
        // visited.
        for (int i = 0, n = a.getIndexCount(); i < n; i++) {
            final int index = a.getIndex(i);

            switch (attrToIndex.get(index)) {
                case 1:
                    // Rotations and scales are read as plain floats, with no unit conversion.
                    rotation = a.getFloat(index, rotation);
                    break;

                case 2:
                    rotationX = a.getFloat(index, rotationX);
                    break;

                case 3:
                    rotationY = a.getFloat(index, rotationY);
                    break;

                case 4:
                    scaleX = a.getFloat(index, scaleX);
                    break;

                case 5:
                    scaleY = a.getFloat(index, scaleY);
                    break;

                case 6:
                    // Pivots, translations and elevation go through getDimension, which converts
                    // to pixels; for example 8dp at density 2.0 becomes 16.0.
                    transformPivotX = a.getDimension(index, transformPivotX);
                    break;

                case 7:
                    transformPivotY = a.getDimension(index, transformPivotY);
                    break;

                case 8:
                    translationX = a.getDimension(index, translationX);
                    break;

                case 9:
                    translationY = a.getDimension(index, translationY);
                    break;

                case 10:
                    translationZ = a.getDimension(index, translationZ);
                    break;

                case 11:
                    hasElevation = true;
                    elevation = a.getDimension(index, elevation);
                    break;

                case 12:
                    transformPivotTarget = a.getResourceId(index, transformPivotTarget);
                    break;
            }
        }

        a.recycle();
    }
}
