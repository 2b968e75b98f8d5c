/*
 * Computes, once at class load, a 35 dp side margin in pixels and the screen width left between
 * two such margins, using the context held by BaseUtils.contextRef. It also holds the shared
 * mutable statics pendingOffset and trimTask.
 */
package unnamed;

import android.content.Context;

import com.arthenica.ffmpegkit.FFmpegSession;

public abstract class ScreenMetrics {

    public static long pendingOffset;
    public static FFmpegSession trimTask;
    public static final int sideMarginPx;
    public static final int contentWidthPx;

    static {

        // BaseUtils.contextRef must be set before this class is first used. Otherwise static
        // initialization throws, and the class stays unusable.
        if (BaseUtils.contextRef == null || BaseUtils.contextRef.get() == null) {
            throw new IllegalArgumentException(
                    "Please initialize BaseUtils with invoke UtilEngine.init() on Application onCreate()");
        }

        float density = BaseUtils.contextRef.get().getResources().getDisplayMetrics().density;
        int screenWidthPx = BaseUtils.contextRef.get()
                .getApplicationContext()
                .getResources()
                .getDisplayMetrics()
                .widthPixels;

        // Example: density 3.0 gives a 105 px margin, so a 1080 px wide screen leaves 870 px of
        // content width.
        sideMarginPx = Math.round(35 * density);
        contentWidthPx = screenWidthPx - 2 * sideMarginPx;
        pendingOffset = 0L;
    }
}
