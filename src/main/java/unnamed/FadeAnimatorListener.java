/*
 * Ends one RecyclerView item fade animation and reports it back to the owning FadeItemAnimator.
 * The constructor used fixes kind: the (holder, animator, view) order gives kind 0, which on end
 * restores full alpha and removes the holder from fadeOutAnimations; the (holder, view, animator)
 * order gives kind 1, which removes it from fadeInAnimations and restores alpha only on cancel.
 * Both kinds detach themselves from the view animator, dispatch the holder as finished, then let
 * the item animator check whether everything is done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class FadeAnimatorListener extends AnimatorListenerAdapter {

    public final FadeItemAnimator itemAnimator;

    public final ViewHolder holder;

    public final View itemView;

    public final ViewPropertyAnimator viewAnimator;

    public final int kind;

    public FadeAnimatorListener(FadeItemAnimator fadeItemAnimator, ViewHolder holder, ViewPropertyAnimator viewPropertyAnimator, View view) {
        super();
        this.kind = 0;
        this.itemAnimator = fadeItemAnimator;
        this.holder = holder;
        this.viewAnimator = viewPropertyAnimator;
        this.itemView = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                // Detaching first keeps later animations started on the same view's
                // ViewPropertyAnimator from calling back into this listener.
                this.viewAnimator.setListener(null);
                // Resets alpha so the view is fully opaque again for later use.
                this.itemView.setAlpha(1.0F);
                FadeItemAnimator fadeItemAnimator = itemAnimator;
                ViewHolder viewHolder = holder;
                fadeItemAnimator.dispatchFinished(viewHolder);
                fadeItemAnimator.fadeOutAnimations.remove(viewHolder);
                fadeItemAnimator.dispatchFinishedIfDone();
                return;
            default:
                this.viewAnimator.setListener(null);
                FadeItemAnimator fadeItemAnimator2 = this.itemAnimator;
                ViewHolder viewHolder2 = this.holder;
                fadeItemAnimator2.dispatchFinished(viewHolder2);
                fadeItemAnimator2.fadeInAnimations.remove(viewHolder2);
                fadeItemAnimator2.dispatchFinishedIfDone();
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                this.itemAnimator.getClass();
                return;
            default:
                this.itemAnimator.getClass();
                return;
        }
    }

    public FadeAnimatorListener(FadeItemAnimator fadeItemAnimator, ViewHolder holder, View view, ViewPropertyAnimator viewPropertyAnimator) {
        super();
        this.kind = 1;
        this.itemAnimator = fadeItemAnimator;
        this.holder = holder;
        this.itemView = view;
        this.viewAnimator = viewPropertyAnimator;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 1:
                // A cancelled kind 1 animation snaps the view back to full opacity; kind 0 keeps
                // the default cancel behavior.
                this.itemView.setAlpha(1.0F);
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }
}
