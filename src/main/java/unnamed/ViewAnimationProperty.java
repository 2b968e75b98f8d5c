/*
 * Adapts View transform properties to FloatPropertyCompat so a dynamic animation can read and
 * write them. propertyKind picks the property in both getValue and setValue: 0 alpha, 1 scaleX, 2
 * scaleY, 3 rotation, 4 rotationX, any other value rotationY.
 */
package unnamed;

import android.view.View;

public final class ViewAnimationProperty extends androidx.dynamicanimation.animation.FloatPropertyCompat {

    public final int propertyKind;

    /**
     * The name goes to FloatPropertyCompat; only i decides which property is used.
     */
    public ViewAnimationProperty(String str, int i) {
        super(str);
        this.propertyKind = i;
    }

    @Override
    public final float getValue(Object obj) {
        // The target must be a View; any other object throws ClassCastException.
        switch (this.propertyKind) {
            case 0:
                return ((View) obj).getAlpha();
            case 1:
                return ((View) obj).getScaleX();
            case 2:
                return ((View) obj).getScaleY();
            case 3:
                return ((View) obj).getRotation();
            case 4:
                return ((View) obj).getRotationX();
            default:
                return ((View) obj).getRotationY();
        }
    }

    @Override
    public final void setValue(Object obj, float f) {
        switch (this.propertyKind) {
            case 0:
                ((View) obj).setAlpha(f);
                return;
            case 1:
                ((View) obj).setScaleX(f);
                return;
            case 2:
                ((View) obj).setScaleY(f);
                return;
            case 3:
                ((View) obj).setRotation(f);
                return;
            case 4:
                ((View) obj).setRotationX(f);
                return;
            default:
                ((View) obj).setRotationY(f);
                return;
        }
    }
}
