package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Zoom-type thumbnail loop of ZoomAnimOptAdapter: when one scale animation of a pair ends, the
 * other one starts on the same view, so the pair alternates for as long as the row is shown.
 * Kinds 0-7 name the eight listeners of the four zoom types (two per type); they all do this.
 */
public final class ChainedAnimationListener implements Animation.AnimationListener {
    public final View view;
    public final Animation next;
    public final int kind;

    public ChainedAnimationListener(View view, Animation next, int kind) {
        this.view = view;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.startAnimation(next);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
