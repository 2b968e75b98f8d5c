package unnamed;

/** Background step run by ExecutorTask: copies an exported file to the public media folder. */
public interface ExportRunnable {
    void exportToMediaStore();
}
