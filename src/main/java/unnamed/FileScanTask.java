package unnamed;

import java.io.File;

/**
 * Role type of TaskRunner kind 12: a file scan's one-shot result (type 0 files found, 1 none) sent
 * to the handler of its QueueHandlerThread. Built nowhere.
 */
public abstract class FileScanTask {
    public boolean delivered;
    public int resultType;
    public QueueHandlerThread handlerThread;
    public File[] files;
}
