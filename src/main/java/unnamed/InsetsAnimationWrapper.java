/*
 * Presents a platform WindowInsetsAnimation as the base animation type. Every accessor and
 * setFraction forwards to the wrapped object.
 */
package unnamed;

import android.view.WindowInsetsAnimation;

public final class InsetsAnimationWrapper extends InsetsAnimationBase {

    public final WindowInsetsAnimation wrapped;

    public InsetsAnimationWrapper(WindowInsetsAnimation animation) {
        // The overridden accessors below do not consult the values given to the base; they read
        // the wrapped animation.
        super(0, null, 0L);
        this.wrapped = animation;
    }

    @Override
    public final long getDurationMillis() {
        return wrapped.getDurationMillis();
    }

    @Override
    public final float getInterpolatedFraction() {
        return wrapped.getInterpolatedFraction();
    }

    @Override
    public final int getTypeMask() {
        return wrapped.getTypeMask();
    }

    @Override
    public final void setFraction(float fraction) {
        wrapped.setFraction(fraction);
    }
}
