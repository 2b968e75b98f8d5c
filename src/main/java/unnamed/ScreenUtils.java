package unnamed;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

/**
 * Shared static display values; scale defaults to 1.0.
 */
public abstract class ScreenUtils {
    /** Display density and width in pixels (BackgroundListFragment's cell size). */
    public static float getScreenDensity(android.content.Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static float getScreenWidth(android.content.Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static final DisplayMetrics displayMetrics = new DisplayMetrics();
    public static final Point screenSize = new Point();
    public static float scale = 1.0f;

    static {
        new Handler(Looper.getMainLooper());
    }

    /**
     * Full-screen look of a screen (the gallery picker): the status and navigation bars hide and
     * come back for a while on a swipe from the edge.
     */
    public static void hideSystemBars(android.app.Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        android.view.Window window = activity.getWindow();
        androidx.core.view.WindowInsetsControllerCompat controller =
                androidx.core.view.WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setSystemBarsBehavior(androidx.core.view.WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(androidx.core.view.WindowInsetsCompat.Type.systemBars());
    }
}
