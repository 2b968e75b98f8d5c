/*
 * Lazily created shared holder for a remote config instance that exposes two on/off flags read as
 * strings.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigHelper {
    /**
     * Created on the first getInstance call. remoteConfig starts null and is assigned elsewhere;
     * until then both flags read false.
     */
    public static RemoteConfigHelper instance;
    public FirebaseRemoteConfig remoteConfig;

    public static RemoteConfigHelper getInstance() {
        if (instance == null) {
            instance = new RemoteConfigHelper();
        }
        return instance;
    }

    public final boolean isRemoveWatermarkByRewardEnabled() {
        // Only the exact string "1" counts as on; any other value gives false.
        return this.remoteConfig != null && "1".equals(this.remoteConfig.getString("is_remove_watermark_by_reward_enable"));
    }

    public final boolean isWatermarkEnabled() {
        return this.remoteConfig != null && "1".equals(this.remoteConfig.getString("is_watermark_enable"));
    }
}
