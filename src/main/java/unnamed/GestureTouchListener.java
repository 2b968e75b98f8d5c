/*
 * Forwards every touch event to a gesture listener's single-tap-confirmed callback.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector.SimpleOnGestureListener gestureListener;
    public final int mode;

    public GestureTouchListener(GestureDetector.SimpleOnGestureListener listener, int type) {
        this.mode = type;
        this.gestureListener = listener;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Both branches act the same: each raw event goes straight to onSingleTapConfirmed without
        // a GestureDetector, and returning false leaves the event unconsumed so the view's other
        // touch handling still runs.
        switch (this.mode) {
            case 0:
                gestureListener.onSingleTapConfirmed(event);
                return false;
            default:
                gestureListener.onSingleTapConfirmed(event);
                return false;
        }
    }
}
