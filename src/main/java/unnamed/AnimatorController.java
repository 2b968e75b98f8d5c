package unnamed;

import android.animation.ValueAnimator;

/**
 * Role of RecyclerView's FastScroller hide runnable (SwitchRunnable2 kind 27): animation state
 * (1 fading in, 2 shown, 3 fading out) and the show/hide animator. FastScroller's fields are
 * package-private; nothing in the program builds kind 27.
 */
public abstract class AnimatorController {
    public int state;
    public ValueAnimator animator;
}
