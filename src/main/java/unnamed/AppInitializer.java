package unnamed;

import android.content.Context;

/**
 * Process-wide start-up holder created first in MarketingVideoMakerApplication.onCreate (right
 * after FirebaseApp). initialize() makes the application context available to the code that runs
 * before any screen (BaseUtils.appContext); a second call changes nothing.
 */
public final class AppInitializer {
    public static AppInitializer instance;
    public final Context context;
    public boolean initialized;

    public AppInitializer(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void initialize() {
        AppInitializer initializer = instance;
        if (initializer == null || initializer.initialized) {
            return;
        }
        initializer.initialized = true;
        BaseUtils.setup(initializer.context);
    }
}
