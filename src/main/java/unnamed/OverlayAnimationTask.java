/*
 * Calls the layout's b(), then animates the translationY of the layout's d view and stores the
 * started animation in E with F as its listener; action picks the target.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class OverlayAnimationTask implements Runnable {

    public final int action;

    public final ActionBarOverlayLayout overlayLayout;

    public OverlayAnimationTask(ActionBarOverlayLayout overlayLayou, int i) {
        this.action = i;
        this.overlayLayout = overlayLayou;
    }

    @Override
    public final void run() {
        // 0 slides the action bar back in, any other value slides it out by its height
        switch (this.action) {
            case 0:
                ActionBarOverlayLayout overlayLayout = this.overlayLayout;
                overlayLayout.b();
                overlayLayout.E = overlayLayout.d.animate().translationY(0.0f).setListener(overlayLayout.F);
                return;
            default:
                ActionBarOverlayLayout overlayLayout2 = this.overlayLayout;
                overlayLayout2.b();
                // Moves d up by its own height, so a height of 120 pixels gives translationY -120.
                overlayLayout2.E = overlayLayout2.d.animate().translationY(-overlayLayout2.d.getHeight()).setListener(overlayLayout2.F);
                return;
        }
    }
}
