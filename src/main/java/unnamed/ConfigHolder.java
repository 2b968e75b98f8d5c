package unnamed;

/**
 * Values from Firebase Remote Config that the home screen reads for the in-app update check.
 * Without a fetched config the defaults apply: the check is on, and no version forces an
 * immediate or flexible update.
 */
public final class ConfigHolder {
    public static ConfigHolder instance;

    public static ConfigHolder getInstance() {
        if (instance == null) {
            instance = new ConfigHolder();
        }
        return instance;
    }

    /**
     * Raw string of a remote config key, or null when no config is available.
     */
    public final String getValue(String key) {
        try {
            RemoteConfigHelper helper = RemoteConfigHelper.getInstance();
            if (helper.remoteConfig != null) {
                return helper.remoteConfig.getString(key);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public final int getIntValue(String key, int defaultValue) {
        String value = getValue(key);
        if (value == null || value.trim().isEmpty()) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Installed version codes below this value get the immediate (blocking) update.
     */
    public final int getForceUpdateVersion() {
        return getIntValue("force_update_version_code", 0);
    }

    /**
     * Installed version codes below this value get the flexible (background) update.
     */
    public final int getFlexibleUpdateVersion() {
        return getIntValue("flexible_update_version_code", 0);
    }

    /**
     * "0" switches the check off; any other value, or no value, leaves it on.
     */
    public final boolean isInAppUpdateEnabled() {
        String value = getValue("is_in_app_update_enable");
        return value == null || value.isEmpty() || !"0".equals(value);
    }
}
