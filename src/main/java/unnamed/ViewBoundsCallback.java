package unnamed;

import android.view.View;

/**
 * Vertical bounds of a list's items and of the list itself (RecyclerView's ViewBoundsCheck
 * callback role, held by Navigator around a LayoutManager).
 */
public interface ViewBoundsCallback {
    int getItemTop(View view);

    int getItemBottom(View view);

    int getAvailableHeight();

    int getListPaddingStart();

    View getChildViewAt(int index);
}
