/*
 * Copies a finished export from the activity's temporary output path into public storage and
 * records where it ended up. After checking the path and the activity, it posts TaskRunner mode 0
 * to the UI thread and picks a MIME type and media folder from the extension found in the path. It
 * then asks FileUtils2.createOutputLocation for a destination and streams the bytes across in 4 KB
 * chunks. The resulting location is stored in activity.tempImagePath, and any failure is printed
 * and leaves that field unchanged. The input stream is closed in the outer finally and the output
 * stream in the inner one.
 */
package unnamed;

import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.ui.MarketingVideoMakerApplication;
import com.ui.audiovideoeditor.activity.FilterVideoActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ExportTask implements ExportRunnable {
    public final FilterVideoActivity activity;

    public ExportTask(FilterVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void exportToMediaStore() {
        FilterVideoActivity activity = this.activity;
        String file = activity.tempOutputPath;
        // A null or empty temporary path, or an activity that ActivityUtils.isAlive rejects, makes
        // the method return without doing anything.
        if (file != null && !file.isEmpty() && ActivityUtils.isAlive(activity)) {
            File tempFile = new File(activity.tempOutputPath);
            activity.runOnUiThread(new TaskRunner(this, 0));

            InputStream is = null;
            String publicFileName;
            String exportedFile;
            try {
                is = activity.getContentResolver().openInputStream(Uri.fromFile(tempFile));
                publicFileName = FileUtils2.getFileName(activity.tempOutputPath);
                // Both start empty and stay empty when the path matches none of the extensions
                // below.
                String mime = "";
                String subDir = mime;
                // Extensions are matched as substrings anywhere in the path and the first match
                // wins, so a path like clip.mp4.gif is treated as video/mp4.
                if (activity.tempOutputPath.contains(".mp4")) {
                    mime = "video/mp4";
                    subDir = Environment.DIRECTORY_MOVIES;
                } else if (activity.tempOutputPath.contains(".gif")) {
                    mime = "image/gif";
                    subDir = Environment.DIRECTORY_PICTURES;
                } else if (activity.tempOutputPath.contains(".mp3")
                        || activity.tempOutputPath.contains(".wav")
                        || activity.tempOutputPath.contains(".aac")
                        || activity.tempOutputPath.contains(".m4a")
                        || activity.tempOutputPath.contains(".flac")
                        || activity.tempOutputPath.contains(".ogg")
                        || activity.tempOutputPath.contains(".amr")) {
                    // Audio types take their MIME subtype from FileUtils2.getExtension rather than
                    // from a fixed table.
                    StringBuilder sb = new StringBuilder();
                    sb.append("audio/");
                    sb.append(FileUtils2.getExtension(activity.tempOutputPath));
                    mime = sb.toString();
                    subDir = Environment.DIRECTORY_MUSIC;
                }
                // On Android 10 and later only the app name is passed as the folder; earlier
                // versions get the media folder prepended, for example Movies, the separator, then
                // the app name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    exportedFile = FileUtils2.createOutputLocation(activity,
                            MarketingVideoMakerApplication.appName,
                            publicFileName,
                            mime,
                            "FilterVideoActivity");
                } else {
                    exportedFile = FileUtils2.createOutputLocation(activity,
                            subDir + File.separator + MarketingVideoMakerApplication.appName,
                            publicFileName,
                            mime,
                            "FilterVideoActivity");
                }

                String separator = File.separator;
                OutputStream os;
                if (exportedFile.startsWith("content://")) {
                    os = activity.getContentResolver().openOutputStream(Uri.parse(exportedFile));
                } else {
                    File outputFile = new File(exportedFile + separator + publicFileName);
                    os = new FileOutputStream(outputFile);
                    exportedFile = outputFile.getAbsolutePath();
                }

                // total is the source size behind the percentage: after 8192 of 16384 bytes, 8192
                // * 100 / 16384 gives 50.
                long total = tempFile.length();
                byte[] buffer = new byte[4096];
                // A copy error passes on to the outer catch, so the saved path is not recorded.
                try {
                    FileInputStream input = (FileInputStream) is;
                    FileOutputStream output = (FileOutputStream) os;
                    int copied = 0;
                    // The loop ends at end of stream or when the thread is interrupted; after an
                    // interruption the partly copied destination is still recorded below.
                    while (!Thread.currentThread().isInterrupted()) {
                        int read = input.read(buffer);
                        if (read == -1) break;
                        output.write(buffer, 0, read);
                        copied += read;
                        long progress = copied * 100 / total;
                    }
                } finally {
                    // Only the output stream is closed here; the input stream is closed by the
                    // outer finally, which also runs after the early return below.
                    if (os != null) {
                        try {
                            os.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                String mediaUri = exportedFile;
                if (mediaUri != null && !mediaUri.isEmpty()) {
                    // Content URIs are turned back into a file path with FileUtils2.getPathFromUri
                    // before being stored; plain paths are stored as they are.
                    if (mediaUri.startsWith("content://")) {
                        activity.tempImagePath = FileUtils2.getPathFromUri(activity, Uri.parse(mediaUri));
                        return;
                    }
                    activity.tempImagePath = mediaUri;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Throwable t) {
                t.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
