/*
 * Copies the filtered export file into shared storage from a background task, then hands both
 * paths to the share screen on the main thread. It reads tempOutputPath, so the export must set
 * that field first, and it writes tempImagePath before the share screen reads it.
 */
package unnamed;

import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.ui.MarketingVideoMakerApplication;
import com.ui.audiovideoeditor.activity.FilterVideoActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Background step after the filter export: copies the filtered video (tempOutputPath) into the
 * app's public Movies folder (tempImagePath), then opens the result screen on the main thread.
 * Errors reach the task's error callback.
 */
public final class SaveMediaTask implements ExportRunnable {
    public final FilterVideoActivity activity;

    public SaveMediaTask(FilterVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void exportToMediaStore() {
        String sourcePath = activity.tempOutputPath;
        // A missing source or a gone activity ends the task silently, without a share screen.
        if (sourcePath == null || sourcePath.isEmpty() || !ActivityUtils.isActivityValid(activity)) {
            return;
        }
        String fileName = FileUtils2.getFileName(sourcePath);
        // From Android 10 the folder is just the app name; before that it sits under the Movies
        // directory.
        String folder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? MarketingVideoMakerApplication.appName
                : Environment.DIRECTORY_MOVIES + File.separator + MarketingVideoMakerApplication.appName;
        String location = FileUtils2.createOutputLocation(activity, folder, fileName, "video/mp4", "FilterVideoActivity");
        try (InputStream in = new FileInputStream(sourcePath)) {
            OutputStream out;
            // The location is either a content URI to write through the resolver, or a directory
            // to which the file name is appended.
            if (location.startsWith("content://")) {
                out = activity.getContentResolver().openOutputStream(Uri.parse(location));
            } else {
                File outputFile = new File(location, fileName);
                out = new FileOutputStream(outputFile);
                location = outputFile.getAbsolutePath();
            }
            try {
                byte[] buffer = new byte[4096];
                int read;
                // Copies in 4096-byte chunks until read returns -1 at end of file.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                // The output is closed even if a write fails; the input is closed by
                // try-with-resources.
                out.close();
            }
        } catch (java.io.IOException e) {
            // The IOException is rethrown unchecked, so after a failed copy tempImagePath is not
            // set and the share screen never opens.
            throw new RuntimeException(e);
        }
        // A content URI is turned back into a file path so the share screen always gets a path.
        activity.tempImagePath = location.startsWith("content://")
                ? FileUtils2.getPathFromUri(activity, Uri.parse(location)) : location;
        activity.runOnUiThread(() -> FilterVideoActivity.openShareScreen(activity, activity.tempOutputPath, activity.tempImagePath));
    }
}
