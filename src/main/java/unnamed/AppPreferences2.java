package unnamed;

import android.content.Context;

/**
 * Settings of the bundled audio picker / audio tools library: app and tools folder names, the
 * storage folders it writes (downloads, trims, recordings, public Music), the toolbar look, the
 * audio server URLs and sub-categories, and whether the user has purchased.
 * MarketingVideoMakerApplication fills it.
 */
public final class AppPreferences2 {
    public static AppPreferences2 instance;
    public Context context;
    public String appName = "";
    public String toolsFolderName = "";
    public String audioDownloadPath = "";
    public String audioTrimPath = "";
    public String audioRecordPath = "";
    public String musicPath = "";
    public int toolbarTitleColor;
    public int backIconResId;
    public int titleResId;
    public String catalogSyncUrl = "";
    public String audioByCatalogUrl = "";
    public int musicSubCatId;
    public int soundSubCatId;
    public boolean isPurchased;
    public FileUtils2 storage;

    public static AppPreferences2 getInstance() {
        if (instance == null) {
            instance = new AppPreferences2();
        }
        return instance;
    }

    /** Makes the storage helper for the library's folders. */
    public void setup() {
        if (context != null) {
            storage = new FileUtils2(context);
        }
    }

    public FileUtils2 getStorage() {
        if (storage == null && context != null) {
            storage = new FileUtils2(context);
        }
        return storage;
    }
}
