/*
 * A transition listener that keeps its Transition and a lastEventTime starting at -1. Its only
 * override, for cancellation, does nothing, and nothing shown here changes lastEventTime.
 */
package unnamed;

import java.util.Arrays;

public final class TransitionTracker extends androidx.transition.TransitionListenerAdapter implements androidx.transition.Transition.TransitionListener {
    public final androidx.transition.Transition transition;
    public long lastEventTime;

    public TransitionTracker(androidx.transition.Transition transition) {
        super();
        this.transition = transition;
        this.lastEventTime = -1;
        Arrays.fill(new long[20], Long.MIN_VALUE);
    }


    @Override
    public final void onTransitionCancel(androidx.transition.Transition transition) {
    }
}
