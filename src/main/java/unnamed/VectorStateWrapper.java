/*
 * A Drawable.ConstantState that wraps another state. Each newDrawable overload returns a new
 * VectorDrawableWrapper whose delegate is a fresh drawable from the wrapped state. canApplyTheme
 * and getChangingConfigurations pass straight through to the wrapped state.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class VectorStateWrapper extends Drawable.ConstantState {

    public final Drawable.ConstantState wrapped;

    public VectorStateWrapper(Drawable.ConstantState wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final boolean canApplyTheme() {
        return wrapped.canApplyTheme();
    }

    @Override
    public int getChangingConfigurations() {
        return wrapped.getChangingConfigurations();
    }

    @Override
    public final Drawable newDrawable() {
        // Each call makes a new wrapper, so drawables from this state never share one. The wrapped
        // result is cast to VectorDrawable, which throws ClassCastException if it is any other
        // type.
        BaseVectorDrawable drawable = new VectorDrawableWrapper();
        //noinspection ConstantConditions
        drawable.delegate = (VectorDrawable) wrapped.newDrawable();
        return drawable;
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        // Same as newDrawable(), except the wrapped state builds its drawable with these
        // resources.
        BaseVectorDrawable drawable = new VectorDrawableWrapper();
        //noinspection ConstantConditions
        drawable.delegate = (VectorDrawable) wrapped.newDrawable(resources);
        return drawable;
    }

    @Override
    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        // Same as newDrawable(), except the wrapped state builds its drawable with these resources
        // and this theme.
        BaseVectorDrawable drawable = new VectorDrawableWrapper();
        //noinspection ConstantConditions
        drawable.delegate = (VectorDrawable) wrapped.newDrawable(resources, theme);
        return drawable;
    }
}
