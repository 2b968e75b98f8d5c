/*
 * Layout parameters for a LinearLayoutCompat child that add row and column indices and several
 * boolean flags. Each constructor only passes its arguments to the parent, so the added fields
 * start at zero or false.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedLayoutParams extends androidx.appcompat.widget.LinearLayoutCompat.LayoutParams {
    public int column;
    public boolean dirty;
    public boolean fullSpan;
    public boolean locked;
    public int row;
    public boolean visible;

    public ExtendedLayoutParams(int width, int height) {
        super(width, height);
    }

    public ExtendedLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ExtendedLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
