package unnamed;

/**
 * Posted to the UI thread when frame generation starts (classic editor): stops the frame players,
 * whose frame files are about to be rewritten.
 */
public final class PreviewTaskRunnable implements Runnable {
    public final Object task;

    public PreviewTaskRunnable(Object task) {
        this.task = task;
    }

    @Override
    public void run() {
        FrameSequenceManager.INSTANCE.stopAll();
    }
}
