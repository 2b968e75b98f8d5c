package unnamed;

import android.view.View;

/**
 * Horizontal bounds of a list's children and of the list (RecyclerView's ViewBoundsCheck callback
 * role, held by AppUtilHolder around a LayoutManager).
 */
public interface ChildBoundsCallback {
    View getChildAt(int index);

    int getParentStart();

    int getParentEnd();

    int getChildStart(View view);

    int getChildEnd(View view);
}
