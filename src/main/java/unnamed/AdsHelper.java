package unnamed;

import android.content.Context;

/**
 * Start of the in-house ads library: setup() gives it the application context, start() opens its
 * local store so the sync that follows can read it.
 */
public final class AdsHelper {
    public static Context context;

    private AdsHelper() {
    }

    public static void setup(Context context) {
        AdsHelper.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void start() {
        ObAdsManager manager = ObAdsManager.getInstance();
        if (manager.advertiseDbHelper == null && context != null) {
            manager.advertiseDbHelper = new AdvertiseDbHelper(context);
        }
    }
}
