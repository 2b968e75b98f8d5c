/*
 * Starts and cancels a set of view animations together, applying a shared duration, interpolator
 * and listener setting to each target before starting it. The running flag makes start2 and cancel
 * each act once per cycle: start2 does nothing while running, and cancel does nothing while
 * stopped.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViewAnimationGroup
{
    public final ArrayList<ViewAnimationTarget> animators;
    public final AnimatorUpdateListener updateListener;
    public AnimationListener listener;
    /**
     * -1 means no shared duration; only values of 0 or more are applied.
     */
    public long duration;
    public Interpolator interpolator;
    public boolean running;

    public final void cancel() {
        if (!this.running) {
            return;
        }
        final Iterator<ViewAnimationTarget> iterator = this.animators.iterator();
        while (iterator.hasNext()) {
            iterator.next().cancel();
        }
        this.running = false;
    }

    public final void start2() {
        if (this.running) {
            return;
        }
        for (final ViewAnimationTarget viewAnimationTarget : this.animators) {
            final long duration = this.duration;
            if (duration >= 0L) {
                viewAnimationTarget.setDuration(duration);
            }
            final Interpolator interpolator = this.interpolator;
            if (interpolator != null) {
                final View view = (View) viewAnimationTarget.viewRef.get();
                if (view != null) {
                    view.animate().setInterpolator(interpolator);
                }
            }
            // The group's updateListener, which holds this group, is attached only when listener
            // is set; listener itself is never handed to a target here.
            if (this.listener != null) {
                viewAnimationTarget.setListener(this.updateListener);
            }
            final View view2 = (View) viewAnimationTarget.viewRef.get();
            // Targets whose view reference yields null are skipped, yet running still becomes true
            // after the loop.
            if (view2 == null) {
                continue;
            }
            view2.animate().start();
        }
        this.running = true;
    }

    public ViewAnimationGroup() {
        this.duration = -1L;
        this.updateListener = new AnimatorUpdateListener(this);
        this.animators = new ArrayList<ViewAnimationTarget>();
    }
}
