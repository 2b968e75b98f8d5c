package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * The app's preferences/session store, one shared instance. MarketingVideoMakerApplication.onCreate
 * sets context, preferences (plain, or encrypted when that works) and editor. Every getter reads
 * the store when it is called; the premium getters answer the stored purchase state, which is
 * unpaid until a purchase is stored.
 * The tree also calls this class ImageLoader (getInstance/getPrefs), AppPreferences, AppPreferences,
 * AppPreferences and AppPreferences.
 */
public final class AppPreferences {
    public static AppPreferences instance;
    public Context context;
    public SharedPreferences preferences;
    /** The same store as preferences (callers use both names); getInstance() keeps it in step. */
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public String defaultText = "";

    public static AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences();
        }
        instance.prefs = instance.preferences;
        return instance;
    }

    public static AppPreferences getPrefs() {
        return getInstance();
    }

    /** Encrypted store in a file next to the plain one: keys AES-256-SIV, values AES-256-GCM. */
    public SharedPreferences createSecurePreferences(Context context) throws Exception {
        String masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
        return EncryptedSharedPreferences.create(context.getApplicationInfo().packageName + "_secure",
                masterKeyAlias, context, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
    }

    /** Copies every entry of from into to; an entry already in to is kept unless overwrite. */
    public void copyPreferences(SharedPreferences from, SharedPreferences to, boolean overwrite) {
        SharedPreferences.Editor toEditor = to.edit();
        for (Map.Entry<String, ?> entry : from.getAll().entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (key == null || value == null || (!overwrite && to.contains(key))) {
                continue;
            }
            if (value instanceof String) {
                toEditor.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                toEditor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                toEditor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                toEditor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                toEditor.putFloat(key, (Float) value);
            } else if (value instanceof java.util.Set) {
                @SuppressWarnings("unchecked")
                java.util.Set<String> set = (java.util.Set<String>) value;
                toEditor.putStringSet(key, set);
            }
        }
        toEditor.commit();
    }

    private String getString(String key, String def) {
        return preferences == null ? def : preferences.getString(key, def);
    }

    private boolean getBoolean(String key, boolean def) {
        return preferences == null ? def : preferences.getBoolean(key, def);
    }

    private void putString(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

    private void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }

    // ---- session token (guest login; a 401 answer carries a new one) ----

    public String getSessionToken() {
        return getString("session_token", "");
    }

    public void setSessionToken(String token) {
        putString("session_token", token);
    }

    public String getAuthToken() {
        return getSessionToken();
    }

    public String getToken() {
        return getSessionToken();
    }

    public String getAccessToken() {
        return getSessionToken();
    }

    public void saveSessionToken(String token) {
        setSessionToken(token);
    }

    public void storeToken(String token) {
        setSessionToken(token);
    }

    public void updateAuthToken(String token) {
        setSessionToken(token);
    }

    public void setAuthToken(String token) {
        setSessionToken(token);
    }

    /** TemplateErrorListener stores the new token of a 401 answer through this name. */
    public void setCatalog(String token) {
        setSessionToken(token);
    }

    // ---- purchase state: one stored flag, false (unpaid) by default ----

    public boolean isPurchased() {
        return getBoolean("is_purchase", false);
    }

    public void setPurchased(boolean purchased) {
        putBoolean("is_purchase", purchased);
    }

    public boolean isAdFree() {
        return isPurchased();
    }

    public void setAdFree(boolean adFree) {
        setPurchased(adFree);
    }

    public void setProUser(boolean pro) {
        setPurchased(pro);
    }

    public boolean isPremium() {
        return isPurchased();
    }

    public boolean isPremiumUser() {
        return isPurchased();
    }

    public boolean isPro() {
        return isPurchased();
    }

    public boolean isProUser() {
        return isPurchased();
    }

    public boolean isEnabled() {
        return isPurchased();
    }

    /** Screens rebind their lock badges in onResume when this is true (the purchase state). */
    public boolean isDataChanged() {
        return isPurchased();
    }

    /** Nothing is cached here: every getter reads the store, so the state is always current. */
    public void refresh() {
    }

    /** JSON of the stored billing Purchase; "" when there is none. */
    public String getPurchasedDetail() {
        return getString("purchased_detail", "");
    }

    public void setPurchasedDetail(String json) {
        putString("purchased_detail", json);
    }

    public String getPurchaseJson() {
        return getPurchasedDetail();
    }

    public void setPurchaseJson(String json) {
        setPurchasedDetail(json);
    }

    public String getActiveWeeklyPriceDetails() {
        return getString("active_weekly_price_details", "");
    }

    public void setActiveWeeklyPriceDetails(String json) {
        putString("active_weekly_price_details", json);
    }

    public String getActiveMonthlyPriceDetails() {
        return getString("active_monthly_price_details", "");
    }

    public void setActiveMonthlyPriceDetails(String json) {
        putString("active_monthly_price_details", json);
    }

    public String getActiveSixMonthlyPriceDetails() {
        return getString("active_six_monthly_price_details", "");
    }

    public void setActiveSixMonthlyPriceDetails(String json) {
        putString("active_six_monthly_price_details", json);
    }

    public String getActiveTwelveMonthlyPriceDetails() {
        return getString("active_twelve_monthly_price_details", "");
    }

    public void setActiveTwelveMonthlyPriceDetails(String json) {
        putString("active_twelve_monthly_price_details", json);
    }

    public void setActiveLifeTimePriceDetails(String json) {
        putString("active_life_time_price_details", json);
    }

    public String getInactiveWeeklyPriceDetails() {
        return getString("inactive_weekly_price_details", "");
    }

    public void setInactiveWeeklyPriceDetails(String json) {
        putString("inactive_weekly_price_details", json);
    }

    public String getInactiveMonthlyPriceDetails() {
        return getString("inactive_monthly_price_details", "");
    }

    public void setInactiveMonthlyPriceDetails(String json) {
        putString("inactive_monthly_price_details", json);
    }

    public String getInactiveSixMonthlyPriceDetails() {
        return getString("inactive_six_monthly_price_details", "");
    }

    public void setInactiveSixMonthlyPriceDetails(String json) {
        putString("inactive_six_monthly_price_details", json);
    }

    public String getInactiveTwelveMonthlyPriceDetails() {
        return getString("inactive_twelve_monthly_price_details", "");
    }

    public void setInactiveTwelveMonthlyPriceDetails(String json) {
        putString("inactive_twelve_monthly_price_details", json);
    }

    // ---- items unlocked by a rewarded ad (one comma-separated id list) ----

    public String[] getFreeIds() {
        String ids = getString("sticker_free_ids", "");
        return ids.isEmpty() ? new String[0] : ids.split(",");
    }

    public void addStickerFreeId(String id) {
        if (id == null || id.isEmpty()) {
            return;
        }
        LinkedHashSet<String> ids = new LinkedHashSet<>();
        java.util.Collections.addAll(ids, getFreeIds());
        ids.add(id);
        putString("sticker_free_ids", String.join(",", ids));
    }

    public String[] getStoredItems() {
        return getFreeIds();
    }

    public String[] getFreeCatalogIds() {
        return getFreeIds();
    }

    public String[] getPurchasedIds() {
        return getFreeIds();
    }

    public String[] getUnlockedFrameIds() {
        return getFreeIds();
    }

    public void unlockItem(String id) {
        addStickerFreeId(id);
    }

    public void unlockCatalog(String id) {
        addStickerFreeId(id);
    }

    public void cacheImage(String id) {
        addStickerFreeId(id);
    }

    // ---- server data and settings ----

    /** "prefix_url" of the last template answer; resource/ and fonts/ URLs derive from it. */
    public String getPrefixUrl() {
        return getString("prefix_url", "");
    }

    public void setPrefixUrl(String url) {
        putString("prefix_url", url);
    }

    public String getBaseUrl() {
        return getPrefixUrl();
    }

    public void setBaseUrl(String url) {
        setPrefixUrl(url);
    }

    /** JSON of the synced category list (CategorySyncListener writes "all_category_sync"). */
    public String getAllCategoriesJson() {
        return getString("all_category_sync", "");
    }

    public String getCatalogListJson() {
        return getAllCategoriesJson();
    }

    public String getCachedCategories() {
        return getAllCategoriesJson();
    }

    public String getCatalogJson() {
        return getAllCategoriesJson();
    }

    /** Path of the downloaded music list file; "" sends the next request to the server. */
    public String getLibMusicFolderPath() {
        return getString("lib_music_folder_path", "");
    }

    public void setLibMusicFolderPath(String path) {
        putString("lib_music_folder_path", path);
    }

    public String getStoredPath() {
        return getLibMusicFolderPath();
    }

    public void setStoredPath(String path) {
        setLibMusicFolderPath(path);
    }

    /** Path of the last audio trimmed in the audio picker (the compress screen clears it). */
    public String getTrimAudioPath() {
        return getString("trim_audio_path", "");
    }

    public void setTrimAudioPath(String path) {
        putString("trim_audio_path", path);
    }

    public String getAudioListJson() {
        return getLibMusicFolderPath();
    }

    public List<IndustryPreference> getIndustryPreferences() {
        String json = getString("industry_preference_list", "");
        if (json.isEmpty()) {
            return new ArrayList<>();
        }
        List<IndustryPreference> list = new Gson().fromJson(json, new TypeToken<List<IndustryPreference>>() {
        }.getType());
        return list != null ? list : new ArrayList<>();
    }

    public boolean isCacheEnabled() {
        return getBoolean("is_api_caching_enabled", true);
    }

    public boolean isApiCachingEnabled() {
        return isCacheEnabled();
    }

    public boolean isReady() {
        return isCacheEnabled();
    }

    public boolean isNewEditor() {
        return getBoolean("is_new_editor", true);
    }

    public boolean isLogin() {
        return getBoolean("is_login", false);
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    public boolean isNotificationEnabled() {
        return getBoolean("open_notification", true);
    }

    public boolean getFeedbackGiven() {
        return getBoolean("is_feedback_given_v2", false);
    }

    public void setFeedbackGiven(boolean given) {
        putBoolean("is_feedback_given_v2", given);
    }

    public boolean isRated() {
        return getFeedbackGiven();
    }

    /** 0 = not recorded yet, 1 = fresh install, 2 = the app ran before (EditorFragment2 writes it). */
    public int getFreshAppInstall() {
        return preferences == null ? 0 : preferences.getInt("is_fresh_app_install", 0);
    }

    public int getMode() {
        return getFreshAppInstall();
    }
    /** Whether the audio picker may return several tracks at once (music tab); off by default. */
    public boolean isMultiSelect() {
        return getBoolean("is_multi_select", false);
    }

    public String[] getCachedIds() {
        return getFreeIds();
    }
}
