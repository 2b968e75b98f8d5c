/*
 * Turns a constraint widget's requested dimension modes into Android measure specs, measures the
 * widget's companion view with them, and writes the result back into a WidgetMeasure. The padding
 * and parent spec fields must be set before measure is called, since the WRAP_CONTENT,
 * MATCH_PARENT and MATCH_CONSTRAINT specs all start from them through
 * ViewGroup.getChildMeasureSpec. When optimization flag 256 is on and the view's size, baseline
 * and specs are unchanged, the widget's earlier size is reused without measuring. Otherwise the
 * view is measured, clamped to the widget's min and max and an optional ratio, and measured again
 * exactly if clamping changed it. needsSolverPass then reports whether the size or baseline moved.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintWidgetMeasurer {
    /**
     * Summed with topPadding to form the vertical padding subtracted from parentHeight.
     */
    public int bottomPadding;
    public int topPadding;
    /**
     * Used alone as the horizontal padding subtracted from parentWidth.
     */
    public int extraWidth;
    public int layoutPadding;
    // Measure specs handed down by the parent layout.
    public int parentWidth;
    public int parentHeight;
    /**
     * Its mOptimizationLevel decides whether the cached-size shortcut (flag 256) and the ratio
     * step (flag 1 clear) run.
     */
    public final ConstraintLayout layout;
    public final ConstraintLayout container;

    public ConstraintWidgetMeasurer(ConstraintLayout layout, ConstraintLayout container) {
        this.layout = layout;
        this.container = container;
    }

    // Whether a previous measure spec can be reused for the new one at the given size.
    public static boolean isCompatibleSpec(int lastSpec, int spec, int size) {
        if (lastSpec == spec) {
            return true;
        }
        int lastMode = View.MeasureSpec.getMode(lastSpec);
        View.MeasureSpec.getSize(lastSpec);
        int mode = View.MeasureSpec.getMode(spec);
        int specSize = View.MeasureSpec.getSize(spec);
        // A changed spec is compatible only when the new one is EXACTLY (1073741824 is
        // MeasureSpec.EXACTLY), the old one was AT_MOST or UNSPECIFIED, and the exact size equals
        // the size the widget already has. Example: old AT_MOST 500, new EXACTLY 300, size 300
        // gives true; new EXACTLY 320 gives false.
        if (mode != 1073741824 || ((lastMode != Integer.MIN_VALUE && lastMode != 0) || size != specSize)) {
            return false;
        }
        return true;
    }

    public final void measure(LayoutWidget widget, WidgetMeasure measure) {
        if (widget == null) {
            return;
        }
        // 8 is View.GONE: a gone widget takes no space, so all measured values are zero and the
        // view is not measured.
        if (widget.visibility == 8) {
            measure.measuredWidth = 0;
            measure.measuredHeight = 0;
            measure.measuredBaseline = 0;
            return;
        }
        // Without a parent there is nothing to size against, so the WidgetMeasure outputs keep
        // their earlier values.
        if (widget.parent == null) {
            return;
        }
        DimensionMode horizontalMode = measure.horizontalMode;
        DimensionMode verticalMode = measure.verticalMode;
        int horizontalDimension = measure.horizontalDimension;
        int verticalDimension = measure.verticalDimension;
        int heightPadding = this.bottomPadding + this.topPadding;
        int widthPadding = this.extraWidth;
        View child = (View) widget.companionView;
        WidgetAnchor rightAnchor = widget.rightAnchor;
        WidgetAnchor leftAnchor = widget.leftAnchor;
        int horizontalSpec;
        switch (horizontalMode) {
            case FIXED:
                horizontalSpec = View.MeasureSpec.makeMeasureSpec(horizontalDimension, 1073741824);
                break;
            case WRAP_CONTENT:
                // -2 is LayoutParams.WRAP_CONTENT, so the parent spec minus padding becomes an
                // AT_MOST limit on the remaining space, or UNSPECIFIED when the parent is.
                horizontalSpec = ViewGroup.getChildMeasureSpec(this.parentWidth, widthPadding, -2);
                break;
            case MATCH_PARENT: {
                int margins = leftAnchor != null ? leftAnchor.margin : 0;
                // -1 is MATCH_PARENT; the left and right anchor margins are added to the padding
                // so the view fills the parent less those margins. Example: parent exactly 1000,
                // padding 20, margins 16 and 16 give EXACTLY 948.
                horizontalSpec = ViewGroup.getChildMeasureSpec(this.parentWidth, widthPadding + (rightAnchor != null ? margins + rightAnchor.margin : margins), -1);
                break;
            }
            case MATCH_CONSTRAINT: {
                // MATCH_CONSTRAINT starts as a wrap spec; only measure strategies 1 and 2 can turn
                // it into an exact spec of the widget's current solved width.
                horizontalSpec = ViewGroup.getChildMeasureSpec(this.parentWidth, widthPadding, -2);
                boolean shouldDoWrap = widget.matchConstraintDefaultWidth == 1;
                int strategy = measure.measureStrategy;
                if (strategy != 1 && strategy != 2) {
                    break;
                }
                boolean otherDimensionStable = child.getMeasuredHeight() == widget.getHeight();
                // Under strategy 1 the wrap spec is kept when the default width is wrap (1), the
                // view's measured height differs from the widget height and the width is not
                // resolved; in every other case, and under strategy 2, the solver width is imposed
                // exactly.
                if (measure.measureStrategy != 2 && shouldDoWrap && (!shouldDoWrap || !otherDimensionStable) && !widget.isResolvedHorizontally()) {
                    break;
                }
                horizontalSpec = View.MeasureSpec.makeMeasureSpec(widget.getWidth(), 1073741824);
                break;
            }
            default:
                horizontalSpec = 0;
                break;
        }
        int verticalSpec;
        switch (verticalMode) {
            case FIXED:
                verticalSpec = View.MeasureSpec.makeMeasureSpec(verticalDimension, 1073741824);
                break;
            case WRAP_CONTENT:
                verticalSpec = ViewGroup.getChildMeasureSpec(this.parentHeight, heightPadding, -2);
                break;
            case MATCH_PARENT: {
                int margins = leftAnchor != null ? widget.topAnchor.margin : 0;
                verticalSpec = ViewGroup.getChildMeasureSpec(this.parentHeight, heightPadding + (rightAnchor != null ? margins + widget.bottomAnchor.margin : margins), -1);
                break;
            }
            case MATCH_CONSTRAINT: {
                // Mirrors the horizontal MATCH_CONSTRAINT rule with height and width swapped.
                verticalSpec = ViewGroup.getChildMeasureSpec(this.parentHeight, heightPadding, -2);
                boolean shouldDoWrap = widget.matchConstraintDefaultHeight == 1;
                int strategy = measure.measureStrategy;
                if (strategy != 1 && strategy != 2) {
                    break;
                }
                boolean otherDimensionStable = child.getMeasuredWidth() == widget.getWidth();
                if (measure.measureStrategy != 2 && shouldDoWrap && (!shouldDoWrap || !otherDimensionStable) && !widget.isResolvedVertically()) {
                    break;
                }
                verticalSpec = View.MeasureSpec.makeMeasureSpec(widget.getHeight(), 1073741824);
                break;
            }
            default:
                verticalSpec = 0;
                break;
        }
        LayoutWidget parent = (WidgetContainer) widget.parent;
        // Besides flag 256, the shortcut below needs the view to be strictly smaller than the
        // parent in both directions and no measure to have been requested.
        ConstraintLayout constraintLayout = this.layout;
        // Reuse the previous measurement when nothing relevant changed.
        if (parent != null && OptimizationFlags.isEnabled(constraintLayout.mOptimizationLevel, 256) && child.getMeasuredWidth() == widget.getWidth()
                && child.getMeasuredWidth() < parent.getWidth() && child.getMeasuredHeight() == widget.getHeight()
                && child.getMeasuredHeight() < parent.getHeight() && child.getBaseline() == widget.baselineDistance && !widget.isMeasureRequested()
                && isCompatibleSpec(widget.lastHorizontalSpec, horizontalSpec, widget.getWidth()) && isCompatibleSpec(widget.lastVerticalSpec, verticalSpec, widget.getHeight())) {
            // Shortcut: the widget's current size and baseline are reported and needsSolverPass is
            // left as it was.
            measure.measuredWidth = widget.getWidth();
            measure.measuredHeight = widget.getHeight();
            measure.measuredBaseline = widget.baselineDistance;
            return;
        }
        DimensionMode matchConstraint = DimensionMode.MATCH_CONSTRAINT;
        boolean horizontalMatchConstraint = horizontalMode == matchConstraint;
        boolean verticalMatchConstraint = verticalMode == matchConstraint;
        DimensionMode matchParent = DimensionMode.MATCH_PARENT;
        boolean verticalFixed = verticalMode == matchParent || verticalMode == DimensionMode.FIXED;
        boolean horizontalFixed = horizontalMode == matchParent || horizontalMode == DimensionMode.FIXED;
        // A ratio applies only to a MATCH_CONSTRAINT side with a positive dimensionRatio, and is
        // used later only when the other side is FIXED or MATCH_PARENT.
        boolean horizontalUseRatio = horizontalMatchConstraint && widget.dimensionRatio > 0.0f;
        boolean verticalUseRatio = verticalMatchConstraint && widget.dimensionRatio > 0.0f;
        if (child == null) {
            return;
        }
        ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) child.getLayoutParams();
        int strategy = measure.measureStrategy;
        int baseline;
        int width;
        int height;
        // Under strategies other than 1 and 2, a widget that is MATCH_CONSTRAINT with default 0 in
        // both directions is not measured; zero size and baseline are reported and the solver
        // sizes it.
        if (strategy != 1 && strategy != 2 && horizontalMatchConstraint && widget.matchConstraintDefaultWidth == 0 && verticalMatchConstraint && widget.matchConstraintDefaultHeight == 0) {
            baseline = 0;
            width = 0;
            height = 0;
        } else {
            // Virtual layouts measure their own widget through measureWidget; other views go
            // through View.measure.
            if (child instanceof VirtualLayoutView && widget instanceof VirtualLayoutWidget) {
                VirtualLayoutWidget virtualLayoutWidget = (VirtualLayoutWidget) widget;
                ((VirtualLayoutView) child).measureWidget(virtualLayoutWidget, horizontalSpec, verticalSpec);
            } else {
                child.measure(horizontalSpec, verticalSpec);
            }
            // The specs are stored so the next call's shortcut can compare against them, and the
            // pending measure request is cleared.
            widget.lastHorizontalSpec = horizontalSpec;
            widget.lastVerticalSpec = verticalSpec;
            widget.measureRequested = false;
            int measuredWidth = child.getMeasuredWidth();
            int measuredHeight = child.getMeasuredHeight();
            baseline = child.getBaseline();
            // Clamp to the widget's bounds, where zero or less means no bound. Example: measured
            // 120, minWidth 150, maxWidth 140 gives 140, since max is applied after min.
            int minWidth = widget.minWidth;
            if (minWidth > 0) {
                width = Math.max(minWidth, measuredWidth);
            } else {
                width = measuredWidth;
            }
            int maxWidth = widget.maxWidth;
            if (maxWidth > 0) {
                width = Math.min(maxWidth, width);
            }
            int minHeight = widget.minHeight;
            if (minHeight > 0) {
                height = Math.max(minHeight, measuredHeight);
            } else {
                height = measuredHeight;
            }
            int maxHeight = widget.maxHeight;
            if (maxHeight > 0) {
                height = Math.min(maxHeight, height);
            }
            // With flag 1 clear the ratio side is derived from the other. Example: height 200 and
            // ratio 1.5 give width (int)(300 + 0.5) = 300; width 300 and ratio 1.5 give height
            // 200.
            if (!OptimizationFlags.isEnabled(constraintLayout.mOptimizationLevel, 1)) {
                if (horizontalUseRatio && verticalFixed) {
                    width = (int) (height * widget.dimensionRatio + 0.5f);
                } else if (verticalUseRatio && horizontalFixed) {
                    height = (int) (width / widget.dimensionRatio + 0.5f);
                }
            }
            // If clamping or the ratio changed a side, only that side's spec becomes EXACTLY the
            // new value and the view is measured again, so the reported size is what the view
            // actually took.
            if (measuredWidth != width || measuredHeight != height) {
                if (measuredWidth != width) {
                    horizontalSpec = View.MeasureSpec.makeMeasureSpec(width, 1073741824);
                }
                if (measuredHeight != height) {
                    verticalSpec = View.MeasureSpec.makeMeasureSpec(height, 1073741824);
                }
                child.measure(horizontalSpec, verticalSpec);
                widget.lastHorizontalSpec = horizontalSpec;
                widget.lastVerticalSpec = verticalSpec;
                widget.measureRequested = false;
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
                baseline = child.getBaseline();
            }
        }
        // -1 from getBaseline means no baseline; a view whose layout params need a baseline is
        // flagged as having one anyway.
        boolean hasBaseline = baseline != -1;
        // The solver must run again when the measured size differs from the dimensions it asked
        // for.
        measure.needsSolverPass = width != measure.horizontalDimension || height != measure.verticalDimension;
        if (layoutParams.needsBaseline) {
            hasBaseline = true;
        }
        // A real baseline that moved from the widget's stored distance also forces another solver
        // pass.
        if (hasBaseline && baseline != -1 && widget.baselineDistance != baseline) {
            measure.needsSolverPass = true;
        }
        measure.measuredWidth = width;
        measure.measuredHeight = height;
        measure.measuredHasBaseline = hasBaseline;
        measure.measuredBaseline = baseline;
    }
}
