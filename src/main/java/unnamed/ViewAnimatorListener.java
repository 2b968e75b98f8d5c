/*
 * Listener for one item move animation run by FadeItemAnimator. Cancelling resets the view's
 * translation. Ending detaches the listener, reports the holder finished, drops it from
 * moveAnimations and lets the parent check whether all animations are done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {

    public final FadeItemAnimator parent;
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder holder;
    public final int fromX;
    public final View itemView;
    public final int fromY;
    public final ViewPropertyAnimator animator;

    public ViewAnimatorListener(FadeItemAnimator parent, androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int fromX, View itemView, int fromY, ViewPropertyAnimator animator) {
        this.parent = parent;
        this.holder = holder;
        this.fromX = fromX;
        this.itemView = itemView;
        this.fromY = fromY;
        this.animator = animator;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        int i = this.fromX;
        View view = itemView;
        // Only an axis with a nonzero starting offset is reset, so fromX 0 and fromY 40 clear just
        // the Y translation.
        if (i != 0) {
            view.setTranslationX(0);
        }
        if (fromY != 0) {
            view.setTranslationY(0);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Detached first so this listener does not fire again when the view's ViewPropertyAnimator
        // is reused.
        this.animator.setListener(null);
        FadeItemAnimator fadeAnimator = this.parent;
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = this.holder;
        fadeAnimator.dispatchFinished(holder);
        // The holder leaves moveAnimations before dispatchFinishedWhenDone runs, so that call
        // already sees it gone.
        fadeAnimator.moveAnimations.remove(holder);
        fadeAnimator.dispatchFinishedWhenDone();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        FadeItemAnimator fadeAnimator = this.parent;
        fadeAnimator.getClass();
    }
}
