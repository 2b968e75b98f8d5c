package unnamed;

public final class ResultCallbackImpl implements ResultCallback7 {
    public final EditImageFragment activity;

    public ResultCallbackImpl(EditImageFragment editImageFragment) {
        this.activity = editImageFragment;
    }

    @Override // unnamed.ResultCallback7
    public void onResult(Object obj) {
        Boolean bool = (Boolean) obj;
        TaggedHolder holder = new TaggedHolder(this, 20);
        // The posted task runs later on the main handler, so _access$1100 below may run before it.
        FFmpegCommandTask.mainHandler.post(new SwitchRunnable2(holder, 4));
        EditImageFragment._access$1100(this.activity);
    }
}
