/*
 * Before each draw, tells the CoordinatorLayout through CoordinatorLayoutAccess that child views
 * may have changed (type 0), and returns true so drawing proceeds.
 */
package unnamed;

import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayoutAccess;

public final class CoordinatorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final CoordinatorLayout coordinatorLayout;

    public CoordinatorPreDrawListener(CoordinatorLayout coordinatorLayout) {
        this.coordinatorLayout = coordinatorLayout;
    }

    @Override
    public final boolean onPreDraw() {
        CoordinatorLayoutAccess.onChildViewsChanged(coordinatorLayout, 0);
        return true;
    }
}
