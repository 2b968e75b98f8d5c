package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;

/**
 * Pops the welcome dialog's card in once it has been laid out: it grows from 80% with a slight
 * overshoot while fading in. The listener removes itself, so it runs once.
 */
public final class CardAnimationListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View card;

    public CardAnimationListener(View card) {
        this.card = card;
    }

    @Override
    public final void onGlobalLayout() {
        if (this.card.getViewTreeObserver().isAlive()) {
            this.card.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        this.card.setScaleX(0.8f);
        this.card.setScaleY(0.8f);
        this.card.setAlpha(0.0f);
        this.card.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(300L)
                .setInterpolator(new OvershootInterpolator()).start();
    }
}
