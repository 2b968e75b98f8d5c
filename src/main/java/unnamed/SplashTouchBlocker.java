package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.ui.activity.SplashActivity;

/**
 * Keeps the user from scrolling the splash's animated image strips: every touch on a strip is
 * consumed. One instance per strip (the splash code also calls it First/Second/Fifth
 * ScrollTouchListener and SplashTouchListener).
 */
public final class SplashTouchBlocker implements View.OnTouchListener {
    public final SplashActivity activity;

    public SplashTouchBlocker(SplashActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
