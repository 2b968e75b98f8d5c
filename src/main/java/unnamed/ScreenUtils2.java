package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * Screen and device helpers shared by many screens (R8 gathered them in one class). Screens
 * append the helpers they call.
 */
public final class ScreenUtils2 {
    /** Trace hook of the font picker pages (CustomFontFragment). */
    public static void trace() {
        Logger3.trace();
    }

    /** Display density and width in pixels (FrameListFragment2's cell size). */
    public static float getDisplayDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static float getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }


    // ---- home tabs ----

    /**
     * Whether the user switched on Developer options (the video tools then show a warning with a
     * way to change them instead of starting).
     */
    public static boolean isDeveloperOptionsEnabled(Context context) {
        if (context == null) {
            return false;
        }
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    /**
     * Width of the screen in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Height of the screen in pixels.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    // ---- dispatchers ----

    /** Trace point the dispatchers hit when a callback has finished its work. */
    public static void notifyDone() {
        Logger3.logTrace();
    }

    /** Trace point of the font catalog page's error listener (FragmentErrorListener6). */
    public static void log() {
        Logger3.logTrace();
    }

    /** Trace point the dispatchers hit between steps of a file task. */
    public static void touch() {
        Logger3.logTrace();
    }

    /** Trace point between the steps of the font file tasks (TaskHolder). */
    public static void refresh() {
        Logger3.logTrace();
    }

    /** Scrolls a horizontal or vertical list so that the item at position sits in its middle. */
    public static void scrollToCenter(Context context, androidx.recyclerview.widget.RecyclerView recyclerView, int position) {
        androidx.recyclerview.widget.RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof androidx.recyclerview.widget.LinearLayoutManager)) {
            recyclerView.scrollToPosition(position);
            return;
        }
        androidx.recyclerview.widget.LinearLayoutManager linear = (androidx.recyclerview.widget.LinearLayoutManager) manager;
        android.view.View child = linear.findViewByPosition(position);
        boolean horizontal = linear.getOrientation() == androidx.recyclerview.widget.RecyclerView.HORIZONTAL;
        int listSize = horizontal ? recyclerView.getWidth() : recyclerView.getHeight();
        int itemSize = child == null ? 0 : (horizontal ? child.getWidth() : child.getHeight());
        linear.scrollToPositionWithOffset(position, (listSize - itemSize) / 2);
    }

    /** "#" + the hex digits of a colour as Integer.toHexString gives them, upper-cased (e.g. "#FF8800AA"). */
    public static String formatHexColor(String hex) {
        if (hex == null) {
            return null;
        }
        return hex.startsWith("#") ? hex.toUpperCase(java.util.Locale.ROOT) : "#" + hex.toUpperCase(java.util.Locale.ROOT);
    }

    /** kotlinx DebugStrings.hexAddress: the identity hash in hex (TimedRunnable.toString). */
    public static String hexAddress(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    // ---- log tag of the font-download listeners (AudioBank kinds 25/26) ----
    public static String getLogTag() {
        return "ScreenUtils2";
    }
}
