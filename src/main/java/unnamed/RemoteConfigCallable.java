/*
 * A callable that, depending on kind, either passes the held remote config to
 * FirebaseRemoteConfig's static i or returns the config's getInfo().
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.Callable;

public final class RemoteConfigCallable implements Callable {
    public final FirebaseRemoteConfig config;
    public final int kind;

    public RemoteConfigCallable(FirebaseRemoteConfig firebaseRemoteConfig, int i) {
        this.kind = i;
        this.config = firebaseRemoteConfig;
    }

    @Override
    public final Object call() {
        // Kind 0 selects the static call; every other kind returns getInfo.
        switch (kind) {
            case 0:
                return FirebaseRemoteConfig.i(this.config);
            default:
                return this.config.getInfo();
        }
    }
}
