package unnamed;

import android.view.View;

/**
 * Child access of a RecyclerView (its ChildHelper callback role, held by Navigator).
 */
public interface ChildViewCallback {
    View getChildViewAt(int index);

    void removeChildAt(int index);
}
