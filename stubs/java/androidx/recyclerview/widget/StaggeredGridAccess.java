// Access to package-private state of the served recyclerview 1.3.2 StaggeredGridLayoutManager (not public API):
// the gap check its own runnable posts, which the app's flattened copy (DelayedAction kind 25) inlines.
package androidx.recyclerview.widget;

public final class StaggeredGridAccess {
    private StaggeredGridAccess() {
    }

    public static boolean checkForGaps(StaggeredGridLayoutManager layoutManager) {
        return layoutManager.checkForGaps();
    }
}
