/*
 * Holds a barrier's settings for a layout helper. init must run first, because the margin and
 * gone-widget accessors go through the BarrierParams it creates. The requested type stays in this
 * helper until updatePreLayout resolves it and writes it into the layout widget.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public final class BarrierHelper extends HelperBase {
    public int barrierType;
    public BarrierParams barrierParams;
    public int resolvedType;

    @Override
    public final void init(final AttributeSet attrs) {
        BarrierParams params = new BarrierParams();
        params.barrierType = 0;
        params.allowsGoneWidget = true;
        params.margin = 0;
        params.resolved = false;
        this.barrierParams = params;
        this.helperWidget = params;
        validateParams();
    }

    public final boolean getAllowsGoneWidget() {
        return this.barrierParams.allowsGoneWidget;
    }

    public final int getMargin() {
        return this.barrierParams.margin;
    }

    public final int getType() {
        // Returns the type as set, before any start or end resolution.
        return this.barrierType;
    }

    // Types 5 and 6 are start/end and resolve to left/right depending on the layout direction.
    @Override
    public final void updatePreLayout(LayoutWidget layoutWidget, boolean z) {
        // With z true, type 5 becomes 1 and 6 becomes 0; with z false, 5 becomes 0 and 6 becomes
        // 1. Any other type passes through unchanged.
        int i = this.barrierType;
        this.resolvedType = i;
        if (z) {
            if (i == 5) {
                this.resolvedType = 1;
            } else if (i == 6) {
                this.resolvedType = 0;
            }
        } else if (i == 5) {
            this.resolvedType = 0;
        } else if (i == 6) {
            this.resolvedType = 1;
        }
        // Only a BarrierParams widget receives the resolved type; other widgets are left as they
        // are.
        if (layoutWidget instanceof BarrierParams) {
            ((BarrierParams) layoutWidget).barrierType = this.resolvedType;
        }
    }

    public final void setAllowsGoneWidget(boolean z) {
        this.barrierParams.allowsGoneWidget = z;
    }

    public final void setDpMargin(int i) {
        // Converts dp to pixels, rounding to the nearest: 3 dp at density 2.625 gives 7.875 + 0.5
        // = 8.375, stored as 8.
        this.barrierParams.margin = (int) ((((float) i) * getResources().getDisplayMetrics().density) + 0.5f);
    }

    public final void setMargin(int i) {
        this.barrierParams.margin = i;
    }

    public final void setType(int i) {
        this.barrierType = i;
    }

    public BarrierHelper(final Context context) {
        super(context);
    }
}
