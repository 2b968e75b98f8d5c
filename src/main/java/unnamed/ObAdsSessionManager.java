package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences of the in-house ads ("<app_content_provider>.<ob_ads_content_provider>" file): the
 * app id the ads are synced for and the last sync time. MarketingVideoMakerApplication fills
 * context, preferences and editor.
 */
public final class ObAdsSessionManager {
    public static ObAdsSessionManager instance;
    public Context context;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public static ObAdsSessionManager getInstance() {
        if (instance == null) {
            instance = new ObAdsSessionManager();
        }
        return instance;
    }

    public int getAppId() {
        return preferences == null ? 0 : preferences.getInt("app_id", 0);
    }

    public String getLastSyncTime() {
        return preferences == null ? "0" : preferences.getString("last_sync_time", "0");
    }

    public void setLastSyncTime(String lastSyncTime) {
        editor.putString("last_sync_time", lastSyncTime);
        editor.commit();
    }
}
