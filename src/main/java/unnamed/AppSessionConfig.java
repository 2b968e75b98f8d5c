/*
 * Holds app-wide session values in one lazily created static instance. getInstance fills the
 * identity and locale strings with "" and sets the flags to fixed defaults, so callers find no
 * null in those fields. The config and profile references are not set here. imagePath starts as ""
 * through its field initializer.
 */
package unnamed;

import java.util.ArrayList;

public final class AppSessionConfig {
    /**
     * The instance stays null until the first getInstance call creates it.
     */
    public static AppSessionConfig instance;
    public static String lastMessage = "";
    public StickerCropFragment config;
    public String email;
    public String locale;
    public boolean notificationsEnabled;
    public String region;
    public String referrer;
    public boolean syncEnabled;
    public String token;
    public String name;
    public boolean trial;
    public boolean autoSave;
    public String userId;
    public boolean verified;
    public boolean guest;
    public int loginType;
    public StorageHelper profile;
    public int version;
    /** Shape crop: the user has paid, so locked shapes are selectable (set by StickerCropFragment). */
    public boolean isPurchased;
    /** Shape crop: the picture the shape-crop screens cut (set by StickerCropFragment). */
    public String imagePath = "";

    /**
     * On the first call it sets token, userId, email, name, locale, region and referrer to "". It
     * turns notifications, sync and autoSave on, turns guest, trial and verified off, and sets
     * loginType and version to 0. Later calls return the same object without touching its fields.
     */
    public static AppSessionConfig getInstance() {
        if (instance == null) {
            instance = new AppSessionConfig();
            AppSessionConfig appSessionConfig = instance;
            appSessionConfig.token = "";
            appSessionConfig.userId = "";
            appSessionConfig.email = "";
            appSessionConfig.name = "";
            appSessionConfig.loginType = 0;
            appSessionConfig.version = 0;
            appSessionConfig.notificationsEnabled = true;
            appSessionConfig.syncEnabled = true;
            new ArrayList();
            appSessionConfig.locale = "";
            appSessionConfig.region = "";
            appSessionConfig.guest = false;
            appSessionConfig.autoSave = true;
            appSessionConfig.trial = false;
            appSessionConfig.referrer = "";
            appSessionConfig.verified = false;
        }
        return instance;
    }
}
