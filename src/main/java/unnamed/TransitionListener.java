/*
 * Callbacks for the stages of a transition. The two-argument start and end defaults ignore the
 * boolean and call the one-argument versions, so implementers need only provide those.
 */
package unnamed;

import androidx.transition.Transition;

public interface TransitionListener {
    void onTransitionStart(Transition transition);
    void onTransitionEnd(Transition transition);
    void onTransitionCancel(Transition transition);
    void onTransitionPause(Transition transition);
    void onTransitionResume(Transition transition);

    default void onTransitionStart(Transition transition, boolean b) {
        onTransitionStart(transition);
    }
    
    default void onTransitionEnd(Transition transition, boolean b) {
        onTransitionEnd(transition);
    }
}
