package unnamed;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Holder of the app's FirebaseAnalytics instance; MarketingVideoMakerApplication.onCreate fills
 * it, the screens log their events through firebaseAnalytics.
 */
public final class Analytics {
    public static Analytics instance;
    public Context context;
    public FirebaseAnalytics firebaseAnalytics;

    public static Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }
}
