/*
 * Resolves a font request to a Typeface or an integer failure code, keeping built typefaces in a
 * 16-entry LRU cache by key. requestFont checks the cache first, then fetches the font family and
 * folds its status and per-font result codes into one result. It builds and caches a typeface only
 * when that result is 0. The static block also sets up a one-thread executor, a lock object and a
 * request tracker.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontRequestLoader {
    public static final LruTypefaceCache typefaceCache = new LruTypefaceCache(16);
    public static final ThreadPoolExecutor executor;
    public static final Object lock;
    public static final UriBufferMap requestTracker;

    static {
        final PriorityThreadFactory fontsThreadFactory = new PriorityThreadFactory();
        fontsThreadFactory.threadName = "fonts-androidx";
        fontsThreadFactory.priority = 10;
        // Pool of zero core threads and at most one worker, named fonts-androidx at priority 10;
        // with core timeout allowed, the thread ends after 10 seconds idle.
        executor = new ThreadPoolExecutor(0, 1, 10000L, TimeUnit.MILLISECONDS,
                new LinkedBlockingDeque(),
                fontsThreadFactory
        );
        executor.allowCoreThreadTimeOut(true);
        lock = new Object();
        requestTracker = new UriBufferMap();
    }

    public static FontRequestResult requestFont(final String key, final Context context, final FontRequest fontRequest, final int style) {
        final Typeface typeface = (Typeface) typefaceCache.get(key);
        if (typeface != null) {
            return new FontRequestResult(typeface);
        }
        MultiClickListener2 fetchFontFamily = null;
        try {
            fetchFontFamily = LogConstants.fetchFontFamily(context, fontRequest);
        } catch (PackageManager.NameNotFoundException e) {
            // -1 reports that the package named by the request could not be found.
            return new FontRequestResult(-1);
        }
        final FontInfo[] fonts = (FontInfo[]) fetchFontFamily.payload;
        final int surfaceMode = fetchFontFamily.flags;
        int result = 1;
        // Family status 0 means the fonts are examined; status 1 maps to -2 and any other status
        // to -3.
        if (surfaceMode == 0) {
            scan:
            {
                // A null or empty font array leaves result at 1, so the request fails with code 1.
                // Example: per-font codes {0, 2} give 2, {0, -5} give -3 and {0, 0} give 0.
                if (fonts != null && fonts.length != 0) {
                    // The first non-zero result code decides; negative codes are failures
                    for (int length = fonts.length, i = 0; i < length; ++i) {
                        final int resultCode = fonts[i].resultCode;
                        if (resultCode != 0) {
                            if (resultCode < 0) {
                                result = -3;
                                break scan;
                            }
                            result = resultCode;
                            break scan;
                        }
                    }
                    // Reached only when every font's code was 0.
                    result = 0;
                }
            }
        } else if (surfaceMode == 1) {
            result = -2;
        } else {
            result = -3;
        }
        if (result != 0) {
            return new FontRequestResult(result);
        }
        final Typeface buildTypeface = FontBuildHelper.impl.buildTypeface(context, fonts, style);
        // A failed build maps to -3, and nothing is cached, so the next call for this key tries
        // again.
        if (buildTypeface == null) {
            return new FontRequestResult(-3);
        }
        typefaceCache.put(key, buildTypeface);
        return new FontRequestResult(buildTypeface);
    }
}
