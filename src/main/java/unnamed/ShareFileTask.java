/*
 * Copies the trimmed video named by the result screen's selectedVideoPath to the app's public
 * folder on a background run and records where it landed in secondImagePath.
 * FileUtils2.createOutputLocation returns either a content URI or a plain directory, and the write
 * follows that choice. An exception is only printed and leaves secondImagePath unchanged.
 */
package unnamed;

import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.ui.MarketingVideoMakerApplication;
import com.ui.activity.ShareImgActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.FileOutputStream;

/**
 * Background step after a trim on the result screen: copies the trimmed video (selectedVideoPath)
 * into the public Movies folder of the app and keeps the saved location in secondImagePath, the
 * path the screen shows. A failed copy is only printed.
 */
public final class ShareFileTask implements ExportRunnable {
    public final ShareImgActivity activity;

    public ShareFileTask(ShareImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void exportToMediaStore() {
        String sourcePath = activity.selectedVideoPath;
        // With no source path, or a screen that is no longer valid, nothing is copied.
        if (sourcePath == null || sourcePath.isEmpty() || !ActivityUtils.isActivityValid(activity)) {
            return;
        }
        String fileName = FileUtils2.getFileName(sourcePath);
        // From Android 10 (Q) the folder is just the app name; older versions get Movies/appName.
        String folder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? MarketingVideoMakerApplication.appName
                : Environment.DIRECTORY_MOVIES + File.separator + MarketingVideoMakerApplication.appName;
        try (InputStream in = new FileInputStream(sourcePath)) {
            String location = FileUtils2.createOutputLocation(activity, folder, fileName, "video/mp4", "ShareImgActivity");
            OutputStream out;
            if (location.startsWith("content://")) {
                out = activity.getContentResolver().openOutputStream(Uri.parse(location));
            } else {
                File outputFile = new File(location, fileName);
                out = new FileOutputStream(outputFile);
                location = outputFile.getAbsolutePath();
            }
            try {
                // 4 KB copy loop; the finally block closes the output even when a write throws,
                // and try-with-resources closes the input.
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
            // A content URI is turned back into a file path for the screen.
            activity.secondImagePath = location.startsWith("content://")
                    ? FileUtils2.getPathFromUri(activity, Uri.parse(location)) : location;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
