// Access to package-private state of the served appcompat 1.6.1 ActionBarOverlayLayout (not public
// API): the running action-bar offset animator and the fling flag that its own top-animator
// listener clears, which the app's flattened copy of that listener (TaggedAnimatorListener kind 0)
// writes.
package androidx.appcompat.widget;

public final class ActionBarOverlayLayoutAccess {
    private ActionBarOverlayLayoutAccess() {
    }

    public static void setCurrentTopAnimator(ActionBarOverlayLayout layout, android.view.ViewPropertyAnimator animator) {
        layout.mCurrentActionBarTopAnimator = animator;
    }

    public static void setAnimatingForFling(ActionBarOverlayLayout layout, boolean animating) {
        layout.mAnimatingForFling = animating;
    }
}
