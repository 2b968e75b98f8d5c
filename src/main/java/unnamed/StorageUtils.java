package unnamed;

import android.content.Context;

import java.io.File;

public abstract class StorageUtils {

    public static File[] getStorageDirs(Context context) {
        // This returns one directory per shared storage volume. An entry can be null when its
        // volume is unavailable.
        return context.getExternalMediaDirs();
    }

    /** Space available to the app on the shared external storage, in megabytes. */
    /** Last segment of a path or URL, e.g. "/a/b/song.mp3" gives "song.mp3" (SlideShowJson). */
    public static String getFileName(String path) {
        return FileUtils2.getFileName(path);
    }

    public static float getFreeSpace() {
        android.os.StatFs stat = new android.os.StatFs(android.os.Environment.getExternalStorageDirectory().getPath());
        return stat.getAvailableBytes() / (1024f * 1024f);
    }
}
