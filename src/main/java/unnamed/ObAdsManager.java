package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * The in-house ads library: the local ad store, its sync with the ads server, and the list of ads
 * the screens show (AdsManager tops up its own list from here). MarketingVideoMakerApplication
 * sets it up. The tree also calls it ObAdsManager.
 */
public final class ObAdsManager {
    public static ObAdsManager instance;
    public Context context;
    public AdvertiseDbHelper advertiseDbHelper;
    public AdvertiseSyncManager syncManager;
    public int fontResId;
    public boolean debugMode;

    public static ObAdsManager getInstance() {
        if (instance == null) {
            instance = new ObAdsManager();
        }
        return instance;
    }

    /** The stored in-house ads (empty until a sync stored some). */
    public ArrayList<AdApp> getAdvertiseList() {
        return advertiseDbHelper != null ? advertiseDbHelper.getAllAdvertises() : new ArrayList<AdApp>();
    }

    public ArrayList<AdApp> getEntries() {
        return getAdvertiseList();
    }

    public ArrayList<AdApp> getItems() {
        return getAdvertiseList();
    }

    /** Event of an in-house ad (type 7 = click). */
    public void logAdEvent(Integer adsId, int type, boolean isClick) {
        Logger3.log("ObAdsManager", "logAdEvent: adsId=" + adsId + " type=" + type + " click=" + isClick);
    }

    public void trackEvent(Integer adsId, int type, boolean isClick) {
        logAdEvent(adsId, type, isClick);
    }

    public void trackClick(int position, int type, boolean isClick) {
        logAdEvent(position, type, isClick);
    }

    /** "More apps" button (HomeFeaturedSearchActivity): the maker's store page, as SettingFragment's btnMoreApp. */
    public void showMoreApps(android.app.Activity activity) {
        if (ActivityUtils.isActivityAlive(activity)) {
            try {
                ActivityUtils.openUrl(activity, activity.getString(com.digitalmarketing.slideshowmaker.R.string.OB_LAB_PLAYSTORE_LINK));
            } catch (android.content.ActivityNotFoundException e) {
                android.widget.Toast.makeText(activity, com.digitalmarketing.slideshowmaker.R.string.err_no_app_found, android.widget.Toast.LENGTH_SHORT).show();
            }
        }
    }
}
