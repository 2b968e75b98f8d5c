package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

/**
 * Result of getAppUpdateInfo() on the home screen. onCreate, immediate update: starts the immediate flow when Play offers an update.
 */
public final class AppUpdateSuccessListener2 implements OnSuccessListener<AppUpdateInfo> {
    public final AppUpdateManager2 manager;

    public AppUpdateSuccessListener2(AppUpdateManager2 manager) {
        this.manager = manager;
    }

    @Override
    public final void onSuccess(AppUpdateInfo info) {
        this.manager.onImmediateUpdateInfo(info);
    }
}
