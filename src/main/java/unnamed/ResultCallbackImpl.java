package unnamed;

public final class ResultCallbackImpl implements ResultCallback7 {
    public final EditImageFragment activity;

    public ResultCallbackImpl(EditImageFragment editImageFragment) {
        this.activity = editImageFragment;
    }

    @Override // unnamed.ResultCallback7
    public void onResult(Object obj) {
        // The import task ended (ExecutorTask calls this on the main thread); its own last step
        // posts the list update (EditImageFragment.onImagesProcessed), so this only ends the
        // progress.
        EditImageFragment.postUiTaskZero(this.activity);
    }
}
