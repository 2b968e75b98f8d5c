package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

/**
 * Result of getAppUpdateInfo() on the home screen. onCreate, flexible update: starts the flexible download when Play offers an update.
 */
public final class AppUpdateSuccessListener3 implements OnSuccessListener<AppUpdateInfo> {
    public final AppUpdateManager2 manager;

    public AppUpdateSuccessListener3(AppUpdateManager2 manager) {
        this.manager = manager;
    }

    @Override
    public final void onSuccess(AppUpdateInfo info) {
        this.manager.onFlexibleUpdateInfo(info);
    }
}
