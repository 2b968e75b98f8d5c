package unnamed;

import java.io.File;

/**
 * Finishes an extracted sample-video zip (EditActivity.UnzipVideoTask): the video "<name>.mp4"
 * (found at the top of the extraction folder or in its "<name>" folder) ends up as
 * "<folder>/<name>.mp4", where the preview looks for it, and the zip is removed.
 */
public final class VideoUnzipCallback implements ExtractListener {
    public final Object task;

    public VideoUnzipCallback(Object task) {
        this.task = task;
    }

    @Override
    public void onExtracted(String path) {
        String zipPath = this.task instanceof com.ui.activity.EditActivity.UnzipVideoTask
                ? ((com.ui.activity.EditActivity.UnzipVideoTask) this.task).zipPath : null;
        if (path == null || zipPath == null || zipPath.isEmpty()) {
            return;
        }
        String name = FileUtils2.getFileTitle(zipPath);
        File target = new File(path, name + ".mp4");
        File nested = new File(new File(path, name), name + ".mp4");
        if (!target.exists() && nested.exists()) {
            nested.renameTo(target);
            File[] rest = nested.getParentFile().listFiles();
            if (rest == null || rest.length == 0) {
                nested.getParentFile().delete();
            }
        }
        if (target.exists()) {
            new File(FileUtils2.normalizePath(zipPath)).delete();
        }
    }
}
