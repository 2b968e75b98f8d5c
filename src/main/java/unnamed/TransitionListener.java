package unnamed;

public interface TransitionListener {
    void onTransitionStart(Transition2 transition);
    void onTransitionEnd(Transition2 transition);
    void onTransitionCancel(Transition2 transition);
    void onTransitionPause(Transition2 transition);
    void onTransitionResume(Transition2 transition);

    /**
     * Both two-argument forms drop the flag and forward to the one-argument callback, so
     * implementers may override either one.
     */
    default void onTransitionStart(Transition2 transition, boolean b) {
        onTransitionStart(transition);
    }
    
    default void onTransitionEnd(Transition2 transition, boolean b) {
        onTransitionEnd(transition);
    }
}
