package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Swallows every touch on the view it is set on, so a display-only seek bar (the trimmer's play
 * bar, kind 5) cannot be dragged by the user.
 */
public final class SeekTouchListener implements View.OnTouchListener {
    public final int kind;

    public SeekTouchListener(int kind) {
        this.kind = kind;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
