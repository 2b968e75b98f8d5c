// Stand-in accessor (not a library class) for package-private members of the served androidx.recyclerview 1.3.2
// ItemTouchHelper: its private gesture listener's long-press step (ItemTouchHelperGestureListener.onLongPress),
// which the decompiled ItemTouchGestureListener had R8-inlined; the body below is that listener's own logic on the
// served fields.
package androidx.recyclerview.widget;

import android.view.MotionEvent;
import android.view.View;

public final class ItemTouchHelperAccess {
    private ItemTouchHelperAccess() {
    }

    /** A long press on a row starts dragging it when the callback allows drag and long-press drag is on. */
    public static void onLongPress(ItemTouchHelper helper, MotionEvent motionEvent) {
        View child = helper.findChildView(motionEvent);
        if (child == null) {
            return;
        }
        RecyclerView.ViewHolder viewHolder = helper.mRecyclerView.getChildViewHolder(child);
        if (viewHolder == null || !helper.mCallback.hasDragFlag(helper.mRecyclerView, viewHolder)) {
            return;
        }
        if (motionEvent.getPointerId(0) != helper.mActivePointerId) {
            return;
        }
        int index = motionEvent.findPointerIndex(helper.mActivePointerId);
        helper.mInitialTouchX = motionEvent.getX(index);
        helper.mInitialTouchY = motionEvent.getY(index);
        helper.mDx = 0.0f;
        helper.mDy = 0.0f;
        if (helper.mCallback.isLongPressDragEnabled()) {
            helper.select(viewHolder, ItemTouchHelper.ACTION_STATE_DRAG);
        }
    }
}
