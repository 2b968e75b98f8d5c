package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Touch filter of a list. Kind 1: the premium sheet's feature strip scrolls by itself
 * (ViewTaskRunnable kind 0), so every touch on it is taken and ignored.
 */
public final class ItemTouchBlocker implements RecyclerView.OnItemTouchListener {
    public final Object host;
    public final int kind;

    public ItemTouchBlocker(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        return this.kind == 1;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
