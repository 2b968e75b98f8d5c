package unnamed;

import java.io.File;

/** Takes the files a scan found (TaskRunnable3 kind 15). */
public interface FileConsumer {
    void onFilesReady(File[] files);
}
