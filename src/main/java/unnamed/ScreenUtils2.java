package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * Screen and device helpers shared by many screens (R8 gathered them in one class). Screens
 * append the helpers they call.
 */
public final class ScreenUtils2 {

    // ---- helper-7 (home tabs) ----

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
}
