// Access to a protected method of the served androidx.transition Transition (not public API):
// end(), which the app's flattened copy of the transition's animator listener (TaggedAnimatorListener
// default kind) calls when the animator ends.
package androidx.transition;

public final class TransitionAccess {
    private TransitionAccess() {
    }

    public static void end(Transition transition) {
        transition.end();
    }
}
