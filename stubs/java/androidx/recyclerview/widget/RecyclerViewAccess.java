// Access to a package-private method of the served androidx.recyclerview 1.3.2 RecyclerView (not public API):
// the child-detached dispatch that RecyclerView's ChildHelper callback runs before a child leaves the view
// tree (Navigator.removeChildAt), and FastScroller's scroll-position update (MultiScrollListener kind 0).
package androidx.recyclerview.widget;

import android.view.View;

public final class RecyclerViewAccess {
    private RecyclerViewAccess() {
    }

    public static void dispatchChildDetached(RecyclerView recyclerView, View child) {
        recyclerView.dispatchChildDetached(child);
    }

    /** FastScroller.updateScrollPosition (package-private): what its own scroll listener runs on every scroll. */
    public static void updateFastScroller(Object fastScroller, int offsetX, int offsetY) {
        ((FastScroller) fastScroller).updateScrollPosition(offsetX, offsetY);
    }

    /** RecyclerView.exceptionLabel (package-private): the " RecyclerView@..., adapter:..., layout:..., context:..." suffix of its error messages. */
    public static String exceptionLabel(RecyclerView recyclerView) {
        return recyclerView.exceptionLabel();
    }

    /** ItemTouchHelper's drag auto-scroll step (its package-private mScrollRunnable: scrollIfNecessary, move, repost). */
    public static void runDragScroll(ItemTouchHelper helper) {
        helper.mScrollRunnable.run();
    }
}
