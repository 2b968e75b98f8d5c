package unnamed;

/**
 * Background step of the design editor's undo (kind 14): makes a private copy of the snapshot to
 * apply, so the snapshot kept on the redo stack stays as it was.
 */
public final class WorkTask implements ExportRunnable {
    public final DesignJson design;
    public final int kind;
    /** The copy made in the background (the snapshot itself if it cannot be cloned). */
    public volatile DesignJson result;

    public WorkTask(DesignJson design, int kind) {
        this.design = design;
        this.kind = kind;
    }

    @Override
    public void exportToMediaStore() {
        try {
            result = design.clone();
        } catch (CloneNotSupportedException e) {
            result = design;
        }
    }
}
