/*
 * Every holder gets no drag and no swipe directions, whatever mode or adapter hold.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Touch rules of the store grid: mode 0 allows neither dragging nor swiping the cards. */
public class TouchHelperCallback extends ItemTouchHelper.Callback {
    public final Adapter adapter;
    public final int mode;

    public TouchHelperCallback(Adapter adapter, int mode) {
        this.adapter = adapter;
        this.mode = mode;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // With no direction flags set, ItemTouchHelper starts no gesture, so onMove and onSwiped
        // are not reached. onMove's false would refuse a move anyway.
        return makeMovementFlags(0, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
