/*
 * A RecyclerView that sets up its own GridLayoutManager and, when the columnWidth attribute is
 * given, recalculates the span count on every measure so that the number of columns fits the
 * measured width. It also fills in grid layout-animation parameters for each child, so a grid
 * layout animation can stagger items by row and column.
 */
package com.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutoFitRecyclerView extends RecyclerView {
    public GridLayoutManager layoutManager;
    /**
     * -1 means no column width was given; onMeasure then leaves the span count at the 1 set in the
     * constructor.
     */
    public int columnWidth = -1;

    public AutoFitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            int[] attrsArray = {android.R.attr.columnWidth};
            TypedArray array = context.obtainStyledAttributes(attrs, attrsArray);
            columnWidth = array.getDimensionPixelSize(0, -1);
            array.recycle();
        }

        layoutManager = new GridLayoutManager(getContext(),1);
        setLayoutManager(layoutManager);
    }

    @Override
    public void attachLayoutAnimationParameters(View child,
                                                   ViewGroup.LayoutParams params, int index, int count) {
        LayoutManager lm = getLayoutManager();
        // Only used when an adapter is set and the layout manager is a grid; otherwise the default
        // parameters from RecyclerView apply.
        if (getAdapter() != null && lm instanceof GridLayoutManager) {
            GridLayoutAnimationController.AnimationParameters animationParams = (GridLayoutAnimationController.AnimationParameters)
                    params.layoutAnimationParameters;

            // Set up the animation parameters if we haven't already
            if (animationParams == null) {
                animationParams = new GridLayoutAnimationController.AnimationParameters();
                params.layoutAnimationParameters = animationParams;
            }

            GridLayoutManager gridLayoutManager = (GridLayoutManager) lm;
            int columns = gridLayoutManager.getSpanCount();
            animationParams.count = count;
            animationParams.index = index;
            animationParams.columnsCount = columns;
            // Rounds up: 7 items in 3 columns give 3 rows.
            animationParams.rowsCount = (count + columns - 1) / columns;

            // Positions are counted from the last item, so the last child sits at the last row and
            // column, and any short row is the first row. With 7 items and 3 columns, index 6
            // lands at row 2, column 2, and index 0 at row 0, column 2.
            final int invertedIndex = count - 1 - index;
            animationParams.column = columns - 1 - (invertedIndex % columns);
            animationParams.row = animationParams.rowsCount - 1
                    - (invertedIndex / columns);

        } else {
            super.attachLayoutAnimationParameters(child, params, index, count);
        }
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (columnWidth > 0) {
            // Integer division of the measured width by columnWidth, at least 1: 1080 px with 300
            // px columns gives 3 spans.
            int spanCount = Math.max(1, getMeasuredWidth() / columnWidth);
            layoutManager.setSpanCount(spanCount);
        }
    }
}
