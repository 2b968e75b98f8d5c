/*
 * Smooth scroller for a snap helper: once the target view is found, it asks the owning helper how
 * far that view is from its snap position and schedules a decelerating scroll over that distance.
 * The mode given at construction picks the path. Mode 0 treats the owner as a PagingSnapHelper and
 * caps scrolling time at 100. Any other mode first checks the owner's RecyclerView and leaves
 * timing to the base class.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

public final class CenterSmoothScroller extends SmoothScrollerBase {
    /**
     * Every override switches on this value; 0 is the paging case, and all other values share the
     * default branch.
     */
    public final int mode;

    public final SnapHelperBase owner;

    public CenterSmoothScroller(SnapHelperBase custom, Context context, int layoutManager) {

        super(context);
        this.mode = layoutManager;
        this.owner = custom;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.mode) {
            case 0:
                return 100.0f / ((float) displayMetrics.densityDpi);
            default:
                return 100.0f / ((float) displayMetrics.densityDpi);
        }
    }

    @Override
    public int calculateTimeForScrolling(int dx) {
        switch (this.mode) {
            case 0:
                return Math.min(100, super.calculateTimeForScrolling(dx));
            default:
                return super.calculateTimeForScrolling(dx);
        }
    }

    @Override
    public final void onTargetFound(View view, ScrollState state, androidx.recyclerview.widget.RecyclerView.SmoothScroller.Action action) {
        switch (this.mode) {
            case 0: {
                PagingSnapHelper snapHelper = (PagingSnapHelper) this.owner;
                int[] snapDistances = snapHelper.calculateDistanceToFinalSnap(snapHelper.mRecyclerView.getLayoutManager(), view);
                int dx = snapDistances[0];
                int dy = snapDistances[1];
                // The larger axis distance sets the duration, so dx -30 and dy 120 take the
                // deceleration time for 120 pixels.
                int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                // A time of zero or less means there is nothing to animate, so the action is not
                // updated.
                if (time > 0) {
                    action.b(dx, dy, time, this.mDecelerateInterpolator);
                    return;
                }
                return;
            }
            default:
                // Unlike the paging branch, this one checks that the owner has a RecyclerView
                // before asking for the snap distance.
                if (this.owner.mRecyclerView != null) {
                    int[] snapDistances = this.owner.calculateDistanceToFinalSnap(this.owner.mRecyclerView.getLayoutManager(), view);
                    int dx = snapDistances[0];
                    int dy = snapDistances[1];
                    int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                    if (time > 0) {
                        action.b(dx, dy, time, this.mDecelerateInterpolator);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
