/*
 * Global-layout listener that plays a 500 ms YoYo zoom-in on the PremiumSuccessDialog's target
 * view the first time layout completes.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

/**
 * Listener for layout changes to trigger ZoomIn animation
 */
public final class ZoomInOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PremiumSuccessDialog host;

    public ZoomInOnLayoutListener(PremiumSuccessDialog host) {
        this.host = host;
    }

    @Override
    public void onGlobalLayout() {
        // Layout listeners fire on every layout pass. Setting the dialog's flag before playing
        // makes this run once, and the listener itself stays registered.
        if (!host.zoomAnimated) {
            host.zoomAnimated = true;
            YoYo.with(Techniques.ZoomIn)
                    .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                    .duration(500)
                    .delay(0)
                    .repeat(0)
                    .playOn(host.targetView);
        }
    }
}
