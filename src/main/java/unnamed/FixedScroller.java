/*
 * Scroller that replaces every requested scroll duration with a fixed 350 ms. The mode is stored,
 * but all branches of startScroll behave the same.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class FixedScroller extends Scroller {
    public final int mode;

    public FixedScroller(Context context, Interpolator interpolator, int mode) {
        super(context, interpolator);
        this.mode = mode;
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        switch (this.mode) {
            case 0:
                // The duration argument is dropped; a caller asking for 600 ms still gets a 350 ms
                // scroll.
                super.startScroll(startX, startY, dx, dy, 350);
                return;
            case 1:
                super.startScroll(startX, startY, dx, dy, 350);
                return;
            default:
                super.startScroll(startX, startY, dx, dy, 350);
                return;
        }
    }
}
