/*
 * Gesture listener that passes long presses on to an ItemTouchHelper, but only while
 * longPressEnabled is true.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class ItemTouchGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final androidx.recyclerview.widget.ItemTouchHelper helper;
    /**
     * Starts as true; setting it to false makes long presses ignored without detaching the
     * listener.
     */
    public boolean longPressEnabled = true;

    public ItemTouchGestureListener(androidx.recyclerview.widget.ItemTouchHelper dragItemTouchHelper) {
        this.helper = dragItemTouchHelper;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        // Returning true reports the down event as handled, so GestureDetector.onTouchEvent
        // returns true for it.
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        // The inlined body of recyclerview's ItemTouchHelper gesture listener (package-private state), folded
        // back into the served helper's own step.
        if (this.longPressEnabled) {
            androidx.recyclerview.widget.ItemTouchHelperAccess.onLongPress(this.helper, motionEvent);
        }
    }
}
