/*
 * Copies the video merge screen's exported file into a public media location and records where it
 * ended up. It also turns gradient picks into GradientInfo updates for the same activity.
 * exportToMediaStore picks a MIME type and folder from the path and asks FileUtils2 for a
 * destination, either a content URI or a directory. It then streams the bytes there, stores the
 * result in savedFilePath and deletes the temporary background folder.
 */
package unnamed;

import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.ui.MarketingVideoMakerApplication;
import com.ui.mergevideo.activity.VideoMergeActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class VideoMergeExporter implements ExportRunnable, GradientEditorListener {
    public final VideoMergeActivity activity;

    public void onPrepare() {
    }

    public VideoMergeExporter(VideoMergeActivity videoMergeActivity) {
        this.activity = videoMergeActivity;
    }

    /**
     * Null or empty colors return without notifying the activity. Otherwise the angle (as a
     * float), radius, type and colors are copied, and i becomes the free flag.
     */
    public void onGradientSelected(final GradientColor gradientModel, int i) {
        GradientInfo gradientInfo = new GradientInfo();
        if (gradientModel.getColors() == null || gradientModel.getColors().length <= 0) {
            return;
        }
        gradientInfo.setAngle((float) gradientModel.getAngle());
        gradientInfo.setGradientRadius(gradientModel.getGradientRadius());
        gradientInfo.setGradientType(gradientModel.getGradientType());
        gradientInfo.setColorList(gradientModel.getColors());
        gradientInfo.setIsFree(i);
        this.activity.onGradientChanged(gradientInfo);
    }

    @Override
    public void exportToMediaStore() {
        VideoMergeActivity videoMergeActivity = this.activity;
        // Nothing runs without an export path or while the activity is invalid.
        if (videoMergeActivity.exportedVideoPath == null || videoMergeActivity.exportedVideoPath.isEmpty() || !ActivityUtils.isActivityValid(this.activity)) {
            return;
        }
        File sourceFile = new File(this.activity.exportedVideoPath);

        // Queued on the UI thread before the copy starts; the copy itself stays on the calling
        // thread.
        this.activity.runOnUiThread(new SwitchRunnable(this, 11));

        try {
            InputStream inputStream = this.activity.getContentResolver().openInputStream(Uri.fromFile(sourceFile));
            String baseName = FileUtils2.getFileName(this.activity.exportedVideoPath);
            String mimeType = "";
            String folder = "";
            // Matching uses substrings, checked in this order. "clip.mp4" gives video/mp4 in the
            // Movies folder, and an audio path gives "audio/" plus FileUtils2.getExtension of the
            // path, in the Music folder. A path that matches none of them leaves both values as
            // "".
            if (this.activity.exportedVideoPath.contains(".mp4")) {
                mimeType = "video/mp4";
                folder = Environment.DIRECTORY_MOVIES;
            } else if (this.activity.exportedVideoPath.contains(".gif")) {
                mimeType = "image/gif";
                folder = Environment.DIRECTORY_PICTURES;
            } else if (this.activity.exportedVideoPath.contains(".mp3") || this.activity.exportedVideoPath.contains(".wav") || this.activity.exportedVideoPath.contains(".aac") || this.activity.exportedVideoPath.contains(".m4a") || this.activity.exportedVideoPath.contains(".flac") || this.activity.exportedVideoPath.contains(".ogg") || this.activity.exportedVideoPath.contains(".amr")) {
                mimeType = "audio/" + FileUtils2.getExtension(this.activity.exportedVideoPath);
                folder = Environment.DIRECTORY_MUSIC;
            }
            // From Android 10 (Q) onward the location is just the app name. Older versions put the
            // standard folder first, for example "Movies" plus a separator plus the name.
            String outputDir =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                    FileUtils2.createOutputLocation(activity, MarketingVideoMakerApplication.appName, baseName, mimeType, "VideoMergeActivity") :
                    FileUtils2.createOutputLocation(activity, folder + File.separator + MarketingVideoMakerApplication.appName, baseName, mimeType, "VideoMergeActivity");

            String separator = File.separator;
            OutputStream outputStream;
            // A content URI is opened through the ContentResolver. A plain directory gets a file
            // named after the source, and outputDir is replaced by that file's absolute path.
            if (outputDir.startsWith("content://")) {
                outputStream = this.activity.getContentResolver().openOutputStream(Uri.parse(outputDir));
            } else {
                File outputFile = new File(outputDir + separator + baseName);
                outputStream = new FileOutputStream(outputFile);
                outputDir = outputFile.getAbsolutePath();
            }
            long length = sourceFile.length();
            byte[] buffer = new byte[4096];
            try {
                FileInputStream fileInputStream = (FileInputStream) inputStream;
                FileOutputStream fileOutputStream = (FileOutputStream) outputStream;
                int transferredBytes = 0;
                // Copies 4 KB at a time until end of file or until the thread is interrupted. The
                // finally block closes both streams in either case.
                while (!Thread.currentThread().isInterrupted()) {
                    int read = fileInputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                    transferredBytes += read;
                    long progress = transferredBytes * 100 / length;
                }
            } finally {
                inputStream.close();
                outputStream.close();
            }
            if (outputDir != null && !outputDir.isEmpty()) {
                // A content URI is turned back into a file path for savedFilePath, while a plain
                // path is stored as it is.
                if (outputDir.startsWith("content://")) {
                    this.activity.savedFilePath = FileUtils2.getPathFromUri(activity, Uri.parse(outputDir));
                } else {
                    this.activity.savedFilePath = outputDir;
                }
            }
            // After the copy, deletes the whole parent folder of the temporary background file.
            String parentPath = ProjectConfig.getTempBackgroundFile(this.activity.getApplicationContext()).getParent();
            if (FileUtils2.exists(parentPath)) {
                FileUtils2.deleteFile(parentPath);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
