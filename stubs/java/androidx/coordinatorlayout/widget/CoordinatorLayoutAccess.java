// Access to package-private members of the served coordinatorlayout 1.2.0 CoordinatorLayout (not public API): its
// own window-insets listener hands the insets to setWindowInsets; the app's flattened copy (DispatchHolder
// onApplyWindowInsets) does the same. Also its pre-draw relayout (onChildViewsChanged), for the flattened
// pre-draw listener CoordinatorPreDrawListener.
package androidx.coordinatorlayout.widget;

import androidx.core.view.WindowInsetsCompat;

public final class CoordinatorLayoutAccess {
    private CoordinatorLayoutAccess() {
    }

    /** Stores the insets, dispatches them to the behaviors and returns what is left (CoordinatorLayout.setWindowInsets). */
    public static WindowInsetsCompat setWindowInsets(CoordinatorLayout layout, WindowInsetsCompat insets) {
        return layout.setWindowInsets(insets);
    }

    /** Lays the dependent children out again for the given event (0 = pre-draw); CoordinatorPreDrawListener. */
    public static void onChildViewsChanged(CoordinatorLayout layout, int type) {
        layout.onChildViewsChanged(type);
    }
}
