package unnamed;

import android.view.View;
import android.widget.ListView;

/**
 * Role of androidx.core AutoScrollHelper/ListViewAutoScrollHelper for SwitchRunnable2 kind 6 (its
 * private scroll-animation runnable): the running/started/touch flags, the clamped scroller state,
 * the target view and list. Nothing in the program builds kind 6.
 */
public abstract class AutoScroller {
    public boolean running;
    public boolean started;
    public boolean touchPending;
    public ScrollState state;
    public View view;
    public ListView list;

    public abstract boolean canScroll();

    /** AutoScrollHelper's ClampedScroller: ramp times and the interpolated scroll factor. */
    public abstract static class ScrollState {
        public long startTime;
        public long stopTime;
        public long lastTime;
        public float progress;
        public int timeout;
        public float scale;

        public abstract float computeInterpolation(long currentTimeMillis);
    }
}
