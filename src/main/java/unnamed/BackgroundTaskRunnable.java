package unnamed;

/**
 * Posted to the UI thread when the frames are generated again for a new background (classic
 * editor): stops the frame players, whose frame files are about to be rewritten.
 */
public final class BackgroundTaskRunnable implements Runnable {
    public final Object task;

    public BackgroundTaskRunnable(Object task) {
        this.task = task;
    }

    @Override
    public void run() {
        FrameSequenceManager.INSTANCE.stopAll();
    }
}
