package unnamed;

/**
 * Main-thread step of EditImageFragment's photo import: kind 1 (import done) shows the slides
 * (adapter, Next/Add buttons) and saves the project as a draft; kind 0 only ends the progress.
 */
public final class UiTaskRunnable implements Runnable {
    public final EditImageFragment fragment;
    public final int kind;

    public UiTaskRunnable(EditImageFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        EditImageFragment owner = this.fragment;
        owner.hideProgressBar();
        if (this.kind == 1 && owner.isAdded()) {
            owner.setupImageAdapter();
            owner.saveReEditJson();
        }
    }
}
