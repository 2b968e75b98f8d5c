package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class ItemTouchGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final DragItemTouchHelper helper;
    public boolean longPressEnabled = true;

    public ItemTouchGestureListener(DragItemTouchHelper dragItemTouchHelper) {
        this.helper = dragItemTouchHelper;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        // Returning true on down keeps the detector delivering the events a long press needs.
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        View child;
        if (!this.longPressEnabled || (child = this.helper.findChildView(motionEvent)) == null) {
            return;
        }
        DragItemTouchHelper dragItemTouchHelper = this.helper;
        RecyclerView.ViewHolder childViewHolder = dragItemTouchHelper.recyclerView.getChildViewHolder(child);
        if (childViewHolder == null) {
            return;
        }
        DragCallback callback = dragItemTouchHelper.callback;
        View view = dragItemTouchHelper.recyclerView;
        int e = callback.getMovementFlags(childViewHolder);
        WeakHashMap weakHashMap = xj0.a;
        // Bits 16 to 23 (0xFF0000) of the resolved flags must be set, or a long press does
        // nothing.
        if ((callback.toAbsoluteDirection(e, view.getLayoutDirection()) & 16711680) == 0) {
            return;
        }
        int pointerId = motionEvent.getPointerId(0);
        int activePointerId = dragItemTouchHelper.activePointerId;
        // Proceeds only when the first pointer is the one the helper is tracking.
        if (pointerId != activePointerId) {
            return;
        }
        int findPointerIndex = motionEvent.findPointerIndex(activePointerId);
        float x = motionEvent.getX(findPointerIndex);
        float y = motionEvent.getY(findPointerIndex);
        // The start point moves to the press position and offsets reset, so drag distance is
        // measured from here.
        dragItemTouchHelper.initialTouchX = x;
        dragItemTouchHelper.initialTouchY = y;
        dragItemTouchHelper.dragDx = 0.0f;
        dragItemTouchHelper.dragDy = 0.0f;
        if (dragItemTouchHelper.callback.isLongPressDragEnabled()) {
            dragItemTouchHelper.select(childViewHolder, 2);
        }
    }
}
