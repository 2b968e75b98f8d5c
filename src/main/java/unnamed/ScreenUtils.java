package unnamed;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

/**
 * Shared static display values; scale defaults to 1.0.
 */
public abstract class ScreenUtils {
    public static final DisplayMetrics displayMetrics = new DisplayMetrics();
    public static final Point screenSize = new Point();
    public static float scale = 1.0f;

    static {
        new Handler(Looper.getMainLooper());
    }
}
