package unnamed;

import android.content.Context;

import java.io.File;

public abstract class StorageUtils {

    public static File[] getStorageDirs(Context context) {
        // This returns one directory per shared storage volume. An entry can be null when its
        // volume is unavailable.
        return context.getExternalMediaDirs();
    }
}
