package unnamed;

import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.ui.MarketingVideoMakerApplication;
import com.ui.videoeditor.activity.VideoEditorNewTransitionActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Background step of the new editor's export (the tree's VideoEditorActions.run does the same):
 * copies the finished video (the editor keeps its path in effectName after transcodeVideo2) into
 * the public Movies/&lt;app folder&gt; and records the copy in savedFilePath.
 */
public final class SaveVideoTask implements ExportRunnable {
    public final VideoEditorNewTransitionActivity activity;

    public SaveVideoTask(VideoEditorNewTransitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void exportToMediaStore() {
        VideoEditorNewTransitionActivity activity = this.activity;
        String exportedFilePath = activity.effectName;
        // Without a source path or a living screen nothing is copied and savedFilePath keeps its
        // previous value.
        if (exportedFilePath == null || exportedFilePath.isEmpty() || !ActivityUtils.isContextAlive(activity)) {
            return;
        }
        File file = new File(exportedFilePath);
        try (InputStream inputStream = new FileInputStream(file)) {
            String name = FileUtils2.getFileName(exportedFilePath);
            String folderName = Environment.DIRECTORY_MOVIES;
            String mimeType = "video/mp4";
            // From Android Q only the app folder name is passed; older versions get the Movies
            // directory prefixed to it.
            String outputPath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    ? FileUtils2.createOutputLocation(activity, MarketingVideoMakerApplication.appName, name, mimeType, "VideoEditorNewTransitionActivity")
                    : FileUtils2.createOutputLocation(activity, folderName + File.separator + MarketingVideoMakerApplication.appName, name, mimeType,
                    "VideoEditorNewTransitionActivity");
            OutputStream outputStream;
            String savedPath;
            if (outputPath.startsWith("content://")) {
                outputStream = activity.getContentResolver().openOutputStream(Uri.parse(outputPath));
                savedPath = outputPath;
            } else {
                File outputFile = new File(outputPath + File.separator + name);
                outputStream = new FileOutputStream(outputFile);
                savedPath = outputFile.getAbsolutePath();
            }
            try (OutputStream out = outputStream) {
                byte[] buffer = new byte[4096];
                int read;
                // An interrupt ends the copy early, and the check after the loop then returns
                // before savedFilePath is set, so a partial copy is never recorded.
                while (!Thread.currentThread().isInterrupted() && (read = inputStream.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            // For a URI destination, savedFilePath holds the file path resolved from it rather
            // than the URI string.
            if (savedPath.startsWith("content://")) {
                activity.savedFilePath = FileUtils2.getPathFromUri(activity, Uri.parse(savedPath));
            } else {
                activity.savedFilePath = savedPath;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
