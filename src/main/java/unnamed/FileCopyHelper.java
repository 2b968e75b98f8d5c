package unnamed;

import android.app.Activity;
import android.webkit.MimeTypeMap;

import com.ui.MarketingVideoMakerApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Copies songs picked from outside the app's own folder into its temp audio folder (under the
 * private files) before an audio tool works on them, off the main thread; the callback gets the
 * copies' paths. A file whose type is not among mimeTypes (when given) or that cannot be read is
 * left out. Written from its callers (MixAudioFragment, AudioConverterFragment).
 */
public final class FileCopyHelper {
    /** Told once, on the copying thread, with the paths of the copies made. */
    public interface Callback {
        void onFilesCopied(ArrayList<String> copiedPaths);
    }

    private FileCopyHelper() {
    }

    public static void copyFilesToInternal(Activity activity, String[] paths, String[] mimeTypes, Callback callback) {
        copyFiles(activity, paths, mimeTypes, callback);
    }

    public static void copyFiles(Activity activity, String[] paths, String[] mimeTypes, Callback callback) {
        final File folder = new File(activity.getFilesDir(), MarketingVideoMakerApplication.tempAudioFolder);
        new Thread(() -> {
            ArrayList<String> copies = new ArrayList<>();
            folder.mkdirs();
            for (String path : paths) {
                if (path == null || path.isEmpty() || !accepted(path, mimeTypes)) {
                    continue;
                }
                String extension = FileUtils2.getExtension(path);
                File target = new File(folder, FileUtils2.getUniqueFileName("temp_audio") + copies.size()
                        + (extension.isEmpty() ? "" : "." + extension));
                try (InputStream in = new FileInputStream(FileUtils2.normalizePath(path)); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    copies.add(target.getAbsolutePath());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            callback.onFilesCopied(copies);
        }, "file-copy").start();
    }

    private static boolean accepted(String path, String[] mimeTypes) {
        if (mimeTypes == null || mimeTypes.length == 0) {
            return true;
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils2.getExtension(path).toLowerCase());
        if (type == null && "mp3".equalsIgnoreCase(FileUtils2.getExtension(path))) {
            type = "audio/mpeg";
        }
        for (String mimeType : mimeTypes) {
            if (mimeType.equals(type)) {
                return true;
            }
        }
        return false;
    }
}
