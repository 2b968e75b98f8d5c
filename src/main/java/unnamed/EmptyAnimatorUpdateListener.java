/*
 * Ignores every animation frame update it receives, because its callback body is empty.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class EmptyAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
    }
}
