package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal gap (2 dp) around each cell of the picker's photo grid.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int gap = Math.round(view.getResources().getDisplayMetrics().density);
        outRect.set(gap, gap, gap, gap);
    }
}
