package unnamed;

/**
 * Posted by MediaThread's muxing loop for each written frame: hands the export progress (0..1) of
 * the thread's VideoEncoder to that encoder's callback on the main thread.
 */
public final class ProgressRunnable implements Runnable {
    public final MediaThread thread;
    public final float progress;

    public ProgressRunnable(MediaThread thread, float progress) {
        this.thread = thread;
        this.progress = progress;
    }

    @Override
    public void run() {
        Encoder callback = ((VideoEncoder) this.thread.target).callback;
        if (callback != null) {
            callback.onProgress(this.progress);
        }
    }
}
