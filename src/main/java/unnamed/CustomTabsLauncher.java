package unnamed;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * A mutable pair. ComplexColor keeps a gradient's color stops in it: first = int[] colors,
 * second = float[] offsets (the same order and length). WebViewCompatHandler.findLibraryEntry
 * returns a native library found in an APK in it: the still-open zipFile and its zipEntry.
 */
public final class CustomTabsLauncher {
    public Object first;
    public Object second;
    public ZipFile zipFile;
    public ZipEntry zipEntry;

    public CustomTabsLauncher() {
    }

    /** A pair of the two values (MultiTypeHandler kind 24: the filter screen and the output path). */
    public CustomTabsLauncher(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
