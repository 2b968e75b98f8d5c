/*
 * A no-argument function object whose invoke sets the view's background to backgroundHolder's
 * current drawable and returns UnitValue.INSTANCE.
 */
package unnamed;

import android.view.View;

public final class BackgroundDrawableAction extends FunctionBase implements ViewAction {

    final View view;
    final BackgroundHolder backgroundHolder;

    public BackgroundDrawableAction(final View _view, final BackgroundHolder _backgroundHolder) {
        super(0);
        view = _view;
        backgroundHolder = _backgroundHolder;
    }

    @Override
    public Object invoke() {
        setBackground();
        return UnitValue.INSTANCE;
    }

    public final void setBackground() {
        // The drawable is read at call time, so a later change to backgroundHolder.drawable is
        // picked up on the next invoke.
        view.setBackgroundDrawable(backgroundHolder.drawable);
    }
}
