/*
 * One animator listener whose behavior is chosen by type, with target cast to the class that type
 * expects. Type 0 clears the action bar overlay's current animator and fling flag on cancel or
 * end. Type 1 relays start and end to an animated vector drawable's registered callbacks. Type 2
 * calls setClickable(true) on two CaptureLayout fields at end, and type 3 zeroes an overlay's
 * animation value and redraws its view at end. Any other type ends a Transition and detaches
 * itself at end.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.appcompat.widget.ActionBarOverlayLayoutAccess;
import androidx.transition.Transition;
import androidx.transition.TransitionAccess;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableAccess;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.cjt2325.cameralibrary.CaptureLayout;

import java.util.ArrayList;

public final class TaggedAnimatorListener extends AnimatorListenerAdapter
{
    public final int type;
    public final Object target;
    
    public TaggedAnimatorListener(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }
    
    @Override
    public void onAnimationCancel(final Animator animator) {
        switch (this.type) {
            // Animator also calls onAnimationEnd after a cancel, so type 0 sets the same two
            // fields twice, to the same values.
            case 0: {
                ActionBarOverlayLayoutAccess.setCurrentTopAnimator((ActionBarOverlayLayout)this.target, null);
                ActionBarOverlayLayoutAccess.setAnimatingForFling((ActionBarOverlayLayout)this.target, false);
                break;
            }
            default: {
                super.onAnimationCancel(animator);
                break;
            }
        }
    }
    
    @Override
    public final void onAnimationEnd(final Animator animator) {
        switch (this.type) {
            case 0: {
                ActionBarOverlayLayoutAccess.setCurrentTopAnimator((ActionBarOverlayLayout)this.target, null);
                ActionBarOverlayLayoutAccess.setAnimatingForFling((ActionBarOverlayLayout)this.target, false);
                return;
            }
            case 1: {
                final AnimatedVectorDrawableCompat animatedDrawable = (AnimatedVectorDrawableCompat)this.target;
                // Dispatching over a copy lets a callback unregister itself during the loop
                // without disturbing the iteration.
                final ArrayList list = new ArrayList(AnimatedVectorDrawableAccess.getCallbacks(animatedDrawable));
                for (int size = list.size(), i = 0; i < size; ++i) {
                    ((Animatable2Compat.AnimationCallback)list.get(i)).onAnimationEnd(animatedDrawable);
                }
                return;
            }
            case 3: {
                ((AnimatedOverlay)this.target).animationValue = 0.0f;
                // targetView may be null; the value is reset either way.
                if (((AnimatedOverlay)this.target).targetView != null) {
                    ((AnimatedOverlay)this.target).targetView.invalidate();
                }
                return;
            }
            case 2: {
                super.onAnimationEnd(animator);
                ((CaptureLayout)this.target).d.setClickable(true);
                ((CaptureLayout)this.target).c.setClickable(true);
                return;
            }
            // Removing this listener after ending the transition keeps a reused animator from
            // ending it again.
            default: {
                TransitionAccess.end((Transition)this.target);
                animator.removeListener(this);
            }
        }
    }
    
    @Override
    public void onAnimationStart(final Animator animator) {
        switch (this.type) {
            // Only type 1 acts on start; other types defer to the adapter's empty default.
            case 1: {
                final AnimatedVectorDrawableCompat animatedDrawable = (AnimatedVectorDrawableCompat)this.target;
                final ArrayList list = new ArrayList(AnimatedVectorDrawableAccess.getCallbacks(animatedDrawable));
                for (int size = list.size(), i = 0; i < size; ++i) {
                    ((Animatable2Compat.AnimationCallback)list.get(i)).onAnimationStart(animatedDrawable);
                }
                return;
            }
            default: {
                super.onAnimationStart(animator);
            }
        }
    }
}
