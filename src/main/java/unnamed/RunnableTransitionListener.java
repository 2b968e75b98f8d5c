/*
 * Adapts a runnable to an AndroidX transition listener: the runnable runs each time
 * onTransitionEnd is called. The start, pause, resume and cancel callbacks do nothing.
 */
package unnamed;

public final class RunnableTransitionListener implements androidx.transition.Transition.TransitionListener {
    public final Runnable action;

    /**
     * Accepts a TaskRunnable3 but keeps it only as a plain Runnable.
     */
    public RunnableTransitionListener(TaskRunnable3 taskRunnable) {
        this.action = taskRunnable;
    }

    @Override
    public final void onTransitionCancel(androidx.transition.Transition transition) {
    }

    @Override
    public final void onTransitionEnd(androidx.transition.Transition transition) {
        this.action.run();
    }

    @Override
    public final void onTransitionPause(androidx.transition.Transition transition) {
    }

    @Override
    public final void onTransitionResume(androidx.transition.Transition transition) {
    }

    @Override
    public final void onTransitionStart(androidx.transition.Transition transition) {
    }
}
