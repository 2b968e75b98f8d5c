/*
 * Animator listener whose behaviour is picked by mode, fixed at construction. Mode 0 keeps a
 * Transition2's mCurrentAnimators list and a CompactMap in step with running animators. Mode 1
 * forwards start, end and cancel to an AnimationListener. Any other mode, on end, sets an
 * AnimationHost's progress to 1 and dispatches its end through InsetsUtil for the owner view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class MultiModeAnimatorListener extends AnimatorListenerAdapter {
    public final Object owner;
    public final Object target;
    public final int mode;

    /**
     * This constructor always yields mode 0, with the transition as owner and the map as target.
     */
    public MultiModeAnimatorListener(Transition2 cf, CompactMap m) {
        this.mode = 0;
        this.owner = cf;
        this.target = m;
    }

    public MultiModeAnimatorListener(View view, Object obj, int i) {
        this.mode = i;
        this.target = obj;
        this.owner = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        switch (this.mode) {
            case 1:
                ((AnimationListener) this.target).onAnimationCancel();
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Android's animators call onAnimationEnd after onAnimationCancel as well, so in mode 0 a
        // cancelled animator is still removed from both the map and the list.
        switch (this.mode) {
            case 0:
                ((CompactMap) this.target).remove(animator);
                ((Transition2) this.owner).mCurrentAnimators.remove(animator);
                return;
            case 1:
                ((AnimationListener) this.target).onAnimationEnd();
                return;
            default:
                AnimationHost animationHost = (AnimationHost) this.target;
                animationHost.impl.setProgress(1.0f);
                View view = (View) this.owner;
                InsetsUtil.dispatchOnEnd(view, animationHost);
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                ((Transition2) this.owner).mCurrentAnimators.add(animator);
                return;
            case 1:
                ((AnimationListener) this.target).onAnimationStart();
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
