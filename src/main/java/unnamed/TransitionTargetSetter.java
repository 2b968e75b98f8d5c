/*
 * A transition listener that adjusts targets when a transition starts and detaches itself when it
 * ends. For each non-null Object field it calls FragmentTransitionImpl.replaceTargets with that
 * object as the transition, its paired list as the old targets and null as the new ones.
 */
package unnamed;

import androidx.fragment.app.FragmentTransitionImpl;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import java.util.ArrayList;

public final class TransitionTargetSetter extends TransitionListenerAdapter {
	public final FragmentTransitionImpl transitionImpl;
	public final Object exitTarget;
	public final ArrayList exitTargets;
	public final Object overlayTarget;
	public final ArrayList overlayTargets;
	public final Object enterTarget;
	public final ArrayList enterTargets;
	
	/**
	 * Takes two transition/list pairs. The lists are stored by reference, so later changes by the
	 * caller are seen at transition start.
	 */
	public TransitionTargetSetter(final FragmentTransitionImpl transitionImpl, final Object exitTarget, final ArrayList exitTargets, final Object enterTarget, final ArrayList enterTargets) {
		this.transitionImpl = transitionImpl;
		this.exitTarget = exitTarget;
		this.exitTargets = exitTargets;
		this.overlayTarget = null;
		this.overlayTargets = null;
		this.enterTarget = enterTarget;
		this.enterTargets = enterTargets;
	}
	
	@Override
	public final void onTransitionEnd(final Transition transition) {
		// Removing itself here means the listener acts only until the first end of this
		// transition.
		transition.removeListener(this);
	}
	
	@Override
	public final void onTransitionStart(final Transition transition) {
		final FragmentTransitionImpl transitionImpl = this.transitionImpl;
		final Object exitTarget;
		// A null transition skips its replaceTargets call, and its list is not read.
		if ((exitTarget = this.exitTarget) != null) {
			transitionImpl.replaceTargets(exitTarget, this.exitTargets, null);
		}
		
		final Object overlayTarget = this.overlayTarget;
		if (overlayTarget != null) {
			transitionImpl.replaceTargets(overlayTarget, this.overlayTargets, null);
		}
		
		final Object enterTarget;
		if ((enterTarget = this.enterTarget) != null) {
			transitionImpl.replaceTargets(enterTarget, this.enterTargets, null);
		}
	}
}
