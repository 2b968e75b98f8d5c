/*
 * Margin layout params with spanIndex and spanSize fields; the copy constructor from another
 * instance carries over spanIndex only, and the other constructors keep both at their default of
 * zero.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedMarginLayoutParams extends ViewGroup.MarginLayoutParams {
    public int spanIndex;
    public int spanSize;

    public ExtendedMarginLayoutParams(final ExtendedMarginLayoutParams source) {
        super(source);
        this.spanIndex = 0;
        this.spanIndex = source.spanIndex;
    }

    public ExtendedMarginLayoutParams(final ViewGroup.LayoutParams source) {
        super(source);
        this.spanIndex = 0;
    }

    public ExtendedMarginLayoutParams(final int width, final int height) {
        super(width, height);
    }

    public ExtendedMarginLayoutParams(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
