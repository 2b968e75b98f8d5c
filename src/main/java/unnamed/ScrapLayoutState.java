/*
 * Mutable cursor for one RecyclerView layout pass: nextView returns the view at position and moves
 * position on in itemDirection. Without scrapList it asks the recycler for that position and adds
 * itemDirection; with scrapList it hands out only matching scrap views and jumps position to the
 * nearest following scrap view.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ScrapLayoutState {
    public int offset;

    public int position;

    public int availableSpace;

    public int itemDirection;

    public int layoutDirection;

    public int scrollingOffset;

    public int visibleCount;

    public boolean isPreLayout;

    public boolean isLayoutPending;

    public int extraSpace;

    public int itemCount;

    public List<RecyclerView.ViewHolder> scrapList = null;

    /**
     * Sets position to the closest non-removed scrap view at or ahead of it in itemDirection,
     * ignoring focusedChild, or to -1 if none; e.g. position 4, itemDirection -1, scrap at 2 and 6
     * gives 2, since 6 lies behind.
     */
    public final void updatePositionFrom(View focusedChild) {
        final int size = scrapList.size();
        int distance = Integer.MAX_VALUE;
        View closest = null;
        for (int i = 0; i < size; ++i) {
            final View view = scrapList.get(i).itemView;
            final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            if (view == focusedChild || lp.isItemRemoved()) {
                continue;
            }
            final int distanceTo = (lp.getViewLayoutPosition() - position) * itemDirection;
            // A negative distance lies behind the cursor; the strict comparison keeps the first of
            // equally near views.
            if (distanceTo < 0 || distanceTo >= distance) {
                continue;
            }
            distance = distanceTo;
            closest = view;
            if (distance == 0) {
                break;
            }
        }

        if (closest == null) {
            position = -1;
        } else {
            position = ((RecyclerView.LayoutParams) closest.getLayoutParams()).getViewLayoutPosition();
        }
    }

    public final View nextView(RecyclerView.Recycler recycler) {
        if (scrapList != null) {
            // Take the next view from the scrap list instead of the recycler
            final int size = scrapList.size();
            for (int i = 0; i < size; i++) {
                final View view = scrapList.get(i).itemView;
                final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
                if (lp.isItemRemoved()) {
                    continue;
                }
                if (position == lp.getViewLayoutPosition()) {
                    updatePositionFrom(view);
                    return view;
                }
            }
            return null;
        }
        final View view = recycler.getViewForPosition(position);
        position += itemDirection;
        return view;
    }
}
