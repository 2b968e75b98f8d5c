package unnamed;

import android.content.Context;

public abstract class ScreenMetrics {

    public static long pendingOffset;
    public static TrimTask trimTask;
    public static final int sideMarginPx;
    public static final int contentWidthPx;

    static {

        // ActivityUtils2.contextRef must be set before this class is first used. Otherwise static
        // initialization throws, and the class stays unusable.
        if (ActivityUtils2.contextRef == null || ActivityUtils2.contextRef.get() == null) {
            throw new IllegalArgumentException(
                    "Please initialize BaseUtils with invoke UtilEngine.init() on Application onCreate()");
        }

        int screenWidthPx = ((Context) ActivityUtils2.contextRef.get())
                .getApplicationContext()
                .getResources()
                .getDisplayMetrics()
                .widthPixels;

        sideMarginPx = DebugLog.dpToPx(35);
        // Content width is the screen width minus a margin on each side. For example, 1080 px with
        // 105 px margins gives 870.
        contentWidthPx = screenWidthPx - 2 * sideMarginPx;
        DebugLog.dpToPx(50);
        pendingOffset = 0L;
    }
}
