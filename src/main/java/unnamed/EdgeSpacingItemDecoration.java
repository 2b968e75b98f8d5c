/*
 * Adds edgeSpacing to the left of the first row and to the right of row lastItemIndex - 1, the
 * latter only when lastItemIndex is over 10. Every other row gets no horizontal offset.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EdgeSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int edgeSpacing;
    public int lastItemIndex;

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // NO_POSITION (-1) falls into the else branch and gets zero offsets.
        int adapterPosition = recyclerView.getChildAdapterPosition(view);
        int spacing = this.edgeSpacing;
        if (adapterPosition == 0) {
            rect.left = spacing;
            rect.right = 0;
        } else {
            int count = this.lastItemIndex;
            // Example: lastItemIndex 12 pads position 11 on the right; lastItemIndex 10 pads no
            // row on the right.
            if (count > 10 && adapterPosition == count - 1) {
                rect.left = 0;
                rect.right = spacing;
            } else {
                rect.left = 0;
                rect.right = 0;
            }
        }
    }
}
