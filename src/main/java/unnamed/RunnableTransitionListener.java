package unnamed;

/**
 * Runs the action on each transition end. Cancel, pause, resume and start do nothing, so a
 * cancelled transition never runs it.
 */
public final class RunnableTransitionListener implements TransitionListener {
    public final Runnable action;

    public RunnableTransitionListener(TaskRunnable3 taskRunnable) {
        this.action = taskRunnable;
    }

    @Override
    public final void onTransitionCancel(Transition2 transition) {
    }

    @Override
    public final void onTransitionEnd(Transition2 transition) {
        this.action.run();
    }

    @Override
    public final void onTransitionPause(Transition2 transition) {
    }

    @Override
    public final void onTransitionResume(Transition2 transition) {
    }

    @Override
    public final void onTransitionStart(Transition2 transition) {
    }
}
