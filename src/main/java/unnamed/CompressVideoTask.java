/*
 * Copies the fragment's input file into a public media location, then hands the result to the
 * share screen. exportToMediaStore picks a MIME type and folder from the input path and asks
 * FileUtils2 for an output location. It then streams the bytes across and stores the resulting
 * path in the fragment's path field. onResult reads that field, copies it into outPath when
 * present, and opens the share screen with the input path, the output path and formatted file
 * sizes. Both methods read and write the fragment's fields directly, so the fragment is the state
 * they share.
 */
package unnamed;

import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.ui.MarketingVideoMakerApplication;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class CompressVideoTask implements ResultCallback7, ExportRunnable {
    public final CompressVideoFragment fragment;

    public CompressVideoTask(CompressVideoFragment compressVideoFragment) {
        this.fragment = compressVideoFragment;
    }

    @Override // unnamed.ExportRunnable
    public void exportToMediaStore() {
        CompressVideoFragment compressVideoFragment = this.fragment;
        // Without a non-empty input path, a live activity and the fragment still added, the method
        // simply returns and nothing is copied.
        if (compressVideoFragment.inputPath != null && !compressVideoFragment.inputPath.isEmpty() && ActivityUtils.isActivityAlive(compressVideoFragment.baseActivity) && compressVideoFragment.isAdded()) {
            File fileF = new File(compressVideoFragment.inputPath);
            compressVideoFragment.baseActivity.runOnUiThread(new SwitchRunnable2(this, 15));
            InputStream inputStreamOpenInputStream = null;
            OutputStream outputStreamOpenOutputStream = null;
            try {
                inputStreamOpenInputStream = compressVideoFragment.baseActivity.getContentResolver().openInputStream(Uri.fromFile(fileF));
                String str = "";
                String dirName = "";
                String strL = FileUtils2.getFileName(compressVideoFragment.inputPath);
                // The type is chosen by substring, not suffix, and in this order, so a path
                // containing both, such as a.mp4.gif, is treated as video/mp4 in Movies.
                if (compressVideoFragment.inputPath.contains(".mp4")) {
                    str = "video/mp4";
                    dirName = Environment.DIRECTORY_MOVIES;
                } else if (compressVideoFragment.inputPath.contains(".gif")) {
                    str = "image/gif";
                    dirName = Environment.DIRECTORY_PICTURES;
                } else if (compressVideoFragment.inputPath.contains(".mp3") || compressVideoFragment.inputPath.contains(".wav") || compressVideoFragment.inputPath.contains(".aac") || compressVideoFragment.inputPath.contains(".m4a") || compressVideoFragment.inputPath.contains(".flac") || compressVideoFragment.inputPath.contains(".ogg") || compressVideoFragment.inputPath.contains(".amr")) {
                    str = "audio/" + FileUtils2.getExtension(compressVideoFragment.inputPath);
                    dirName = Environment.DIRECTORY_MUSIC;
                }
                // From Android 10 (Q) the location is just the app name; before that the public
                // folder is prefixed, e.g. Movies/<appName> for an .mp4, or /<appName> when no
                // type matched.
                String strB = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? FileUtils2.createOutputLocation(compressVideoFragment.baseActivity, MarketingVideoMakerApplication.appName, strL, str, "CompressVideoFragment") : FileUtils2.createOutputLocation(compressVideoFragment.baseActivity, dirName + File.separator + MarketingVideoMakerApplication.appName, strL, str, "CompressVideoFragment");
                String str2 = File.separator;
                String str4 = compressVideoFragment.inputPath;
                if (strB.startsWith("content://")) {
                    outputStreamOpenOutputStream = compressVideoFragment.baseActivity.getContentResolver().openOutputStream(Uri.parse(strB));
                } else {
                    File outputFile = new File(strB + str2 + strL);
                    outputStreamOpenOutputStream = new FileOutputStream(outputFile);
                    strB = outputFile.getAbsolutePath();
                }
                long length = fileF.length();
                byte[] bArr = new byte[4096];
                boolean copied = false;
                try {
                    // These casts require both streams to be plain file streams; any other stream
                    // type throws into the inner catch below, leaving copied false.
                    FileInputStream fileInputStream = (FileInputStream) inputStreamOpenInputStream;
                    FileOutputStream fileOutputStream = (FileOutputStream) outputStreamOpenOutputStream;
                    int iMin = 0;
                    // Copies in 4096-byte chunks until read returns -1 or the thread is
                    // interrupted; an interrupt stops early and leaves a partial output.
                    while (!Thread.currentThread().isInterrupted()) {
                        int i = fileInputStream.read(bArr);
                        if (i == -1) {
                            break;
                        }
                        fileOutputStream.write(bArr, 0, i);
                        iMin += i;
                        long progress = iMin * 100 / length;
                    }
                    copied = true;
                } catch (Throwable th) {
                    // a failed copy leaves the result path unrecorded
                    th.printStackTrace();
                }
                // The path is recorded after a complete or interrupted copy. Content URIs are
                // resolved back to a file path.
                if (copied && strB != null && !strB.isEmpty()) {
                    if (strB.startsWith("content://")) {
                        compressVideoFragment.path = FileUtils2.getPathFromUri(compressVideoFragment.baseActivity, Uri.parse(strB));
                    } else {
                        compressVideoFragment.path = strB;
                    }
                    String str5 = compressVideoFragment.path;
                }
            } catch (FileNotFoundException e) {
                // Opening either stream can throw this; path stays unset and the finally block
                // still closes whatever was opened.
                e.printStackTrace();
            } catch (Throwable th) {
                th.printStackTrace();
            } finally {
                // The output is closed before the input, and each close is attempted even when the
                // other stream was never opened.
                closeQuietly(outputStreamOpenOutputStream);
                closeQuietly(inputStreamOpenInputStream);
            }
        }
    }

    /**
     * Closes a stream that may be null and prints an IOException instead of rethrowing it, so a
     * failed close cannot mask an earlier exception or skip the second close.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override // unnamed.ResultCallback7
    public void onResult(Object obj) {
        CompressVideoFragment compressVideoFragment = this.fragment;
        // The UI step is posted only while the activity is alive, but the share screen below is
        // opened either way.
        if (ActivityUtils.isActivityAlive(compressVideoFragment.baseActivity) && compressVideoFragment.isAdded()) {
            compressVideoFragment.baseActivity.runOnUiThread(new SwitchRunnable2(this, 14));
        }
        // outPath is overwritten only by a non-empty path, so after a skipped or failed export it
        // keeps its earlier value.
        if (compressVideoFragment.path != null && !compressVideoFragment.path.isEmpty()) {
            compressVideoFragment.outPath = compressVideoFragment.path;
        }
        File fileF = FileUtils2.getFile(compressVideoFragment.inputPath);
        // The input file's size is passed twice, as a value and as formatted text, together with
        // the formatted size of the file at VIDEO_PATH; File.length gives 0 for a missing file.
        CompressVideoFragment.openShareScreen(compressVideoFragment, compressVideoFragment.inputPath, compressVideoFragment.outPath, compressVideoFragment.Size, FileUtils2.formatSizeValue(fileF.length()), FileUtils2.formatSize(fileF.length()), FileUtils2.formatSize(FileUtils2.getFile(compressVideoFragment.VIDEO_PATH).length()));
    }
}
