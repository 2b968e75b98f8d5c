/*
 * Answers RecyclerView layout questions along one axis, fixed at construction. Orientation 0 maps
 * every query to the horizontal axis (left/right, width, horizontal padding), and any other value
 * maps it to the vertical axis. Start, end and size queries on a child include its margins, and
 * the "InOther" methods use the cross axis. The transformed-bounds methods write into the
 * inherited tmpRect, so each call overwrites the previous result.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class OrientationHelperImpl extends OrientationHelperBase {
    /**
     * 0 means horizontal. Every other value, not just 1, is treated as vertical.
     */
    public final int orientation;

    public OrientationHelperImpl(RecyclerView.LayoutManager layoutManager, int orientation) {
        super(layoutManager);
        this.orientation = orientation;
    }

    @Override
    public final int getDecoratedEnd(View view) {
        RecyclerView.LayoutParams layoutParams;
        switch (orientation) {
            case 0: {
                layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                // The end is the decorated right edge plus the right margin. For example, right
                // 300 and margin 8 give 308.
                return this.layoutManager.getDecoratedRight(view) + layoutParams.rightMargin;
            }
            default: {
                layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                return this.layoutManager.getDecoratedBottom(view) + layoutParams.bottomMargin;
            }
        }
    }

    @Override
    public final int getDecoratedMeasurement(View view) {
        RecyclerView.LayoutParams layoutParams;
        switch (this.orientation) {
            case 0: {
                layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                // The main-axis footprint is the decorated width plus both margins. For example,
                // 200 + 8 + 8 gives 216.
                return this.layoutManager.getDecoratedMeasuredWidth(view) + layoutParams.leftMargin + layoutParams.rightMargin;
            }
            default: {
                layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                return this.layoutManager.getDecoratedMeasuredHeight(view) + layoutParams.topMargin + layoutParams.bottomMargin;
            }
        }

    }

    @Override
    public final int getDecoratedMeasurementInOther(View view) {
        RecyclerView.LayoutParams layoutParams;
        switch (this.orientation) {
            case 0: {
                layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                return this.layoutManager.getDecoratedMeasuredHeight(view) + layoutParams.topMargin + layoutParams.bottomMargin;
            }
            default: {
                layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                return this.layoutManager.getDecoratedMeasuredWidth(view) + layoutParams.leftMargin + layoutParams.rightMargin;
            }
        }

    }

    @Override
    public final int getDecoratedStart(View view) {
        RecyclerView.LayoutParams layoutParams;
        switch (orientation) {
            case 0: {
                layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                // The start subtracts the margin, so margin space counts as part of the item. For
                // example, left 40 and margin 8 give 32.
                return this.layoutManager.getDecoratedLeft(view) - layoutParams.leftMargin;
            }
            default: {
                layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                return this.layoutManager.getDecoratedTop(view) - layoutParams.topMargin;
            }
        }
    }

    @Override
    public final int getEnd() {
        switch (this.orientation) {
            case 0: {
                return this.layoutManager.getWidth();
            }
            default: {
                return this.layoutManager.getHeight();
            }
        }

    }

    @Override
    public final int getEndAfterPadding() {
        switch (this.orientation) {
            case 0: {
                // For example, width 1080 with right padding 24 gives 1056.
                return this.layoutManager.getWidth() - this.layoutManager.getPaddingRight();
            }
            default: {
                return this.layoutManager.getHeight() - this.layoutManager.getPaddingBottom();
            }
        }

    }

    @Override
    public final int getEndPadding() {
        switch (this.orientation) {
            case 0: {
                return this.layoutManager.getPaddingRight();
            }
            default: {
                return this.layoutManager.getPaddingBottom();
            }
        }

    }

    @Override
    public final int getMode() {
        switch (this.orientation) {
            case 0: {
                return this.layoutManager.getWidthMode();
            }
            default: {
                return this.layoutManager.getHeightMode();
            }
        }

    }

    @Override
    public final int getModeInOther() {
        switch (this.orientation) {
            case 0: {
                return this.layoutManager.getHeightMode();
            }
            default: {
                return this.layoutManager.getWidthMode();
            }
        }

    }

    @Override
    public final int getStartAfterPadding() {
        switch (this.orientation) {
            case 0: {
                return this.layoutManager.getPaddingLeft();
            }
            default: {
                return this.layoutManager.getPaddingTop();
            }
        }

    }

    @Override
    public final int getTotalSpaceWithoutPadding() {
        switch (this.orientation) {
            case 0: {
                // For example, 1080 - 24 - 24 gives 1032.
                return this.layoutManager.getWidth() - this.layoutManager.getPaddingLeft() - this.layoutManager.getPaddingRight();
            }
            default: {
                return this.layoutManager.getHeight() - this.layoutManager.getPaddingTop() - this.layoutManager.getPaddingBottom();
            }
        }

    }

    @Override
    public final int getTransformedEnd(View view) {
        switch (this.orientation) {
            case 0:
                // true includes the decoration insets in the box. The box reflects the view's
                // transforms and lands in the shared tmpRect.
                this.layoutManager.getTransformedBoundingBox(view, true, this.tmpRect);
                return this.tmpRect.right;
            default:
                this.layoutManager.getTransformedBoundingBox(view, true, this.tmpRect);
                return this.tmpRect.bottom;

        }
    }

    @Override
    public final int getTransformedStart(View view) {
        switch (this.orientation) {
            case 0:
                this.layoutManager.getTransformedBoundingBox(view, true, this.tmpRect);
                return this.tmpRect.left;
            default:
                this.layoutManager.getTransformedBoundingBox(view, true, this.tmpRect);
                return this.tmpRect.top;

        }
    }

    @Override
    public final void offsetChildren(int offset) {
        switch (orientation) {
            case 0: {
                layoutManager.offsetChildrenHorizontal(offset);
                return;
            }
            default: {
                layoutManager.offsetChildrenVertical(offset);
                return;
            }
        }
    }


}
