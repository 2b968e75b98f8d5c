package unnamed;

import java.util.Arrays;

public final class TransitionTracker extends TransitionAdapter implements TransitionListener {
    public final Transition2 transition;
    public long lastEventTime;

    public TransitionTracker(Transition2 transition) {
        super();
        this.transition = transition;
        // -1 marks that no event time has been recorded yet.
        this.lastEventTime = -1;
        Arrays.fill(new long[20], Long.MIN_VALUE);
    }


    /**
     * Cancellation leaves lastEventTime unchanged.
     */
    @Override
    public final void onTransitionCancel(Transition2 transition) {
    }
}
