package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

/**
 * Application-wide context holder and small helpers. MarketingVideoMakerApplication sets the
 * context while it initialises each bundled library (fonts, shape crop, in-house ads, audio
 * picker); the last assignment wins.
 */
public final class BaseUtils {
    public static WeakReference<Context> contextRef;
    public static Context appContext;

    private BaseUtils() {
    }

    public static void setup(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            contextRef = new WeakReference<>(context);
        }
    }

    /** Logs the caller's stack while logging is on (Logger3.enabled). */
    public static void printTrace() {
        if (Logger3.enabled) {
            Log.d("BaseUtils", Log.getStackTraceString(new Throwable("trace")));
        }
    }

    /** The asset's text (UTF-8), or "" when it cannot be read. The tree also calls this AssetUtils.readAsset. */
    public static String readAssetContent(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            byte[] buffer = new byte[in.available()];
            int read = 0;
            while (read < buffer.length) {
                int n = in.read(buffer, read, buffer.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(buffer, 0, read, StandardCharsets.UTF_8);
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
    }

    /** dp to whole pixels with the display density (Resources.getSystem() before the app context is set). */
    public static int dpToPx(int dp) {
        android.content.res.Resources resources = appContext != null ? appContext.getResources()
                : android.content.res.Resources.getSystem();
        return Math.round(dp * resources.getDisplayMetrics().density);
    }

    /** The application's resources (the system's before the app context is set). */
    public static android.content.res.Resources getAppResources() {
        return appContext != null ? appContext.getResources() : android.content.res.Resources.getSystem();
    }
}
