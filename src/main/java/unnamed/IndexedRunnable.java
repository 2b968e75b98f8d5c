package unnamed;

/**
 * A log line of the GIF's first pass (palette generation, run with "-v warning" so it reports no
 * time): kind 26 keeps VideoToolsFragment's export bar indeterminate.
 */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public IndexedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 26) {
            ((VideoToolsFragment) target).setExportProgress(0);
        }
    }
}
