package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

/**
 * Result of getAppUpdateInfo() on the home screen. onResume, flexible update: offers the restart when the download has finished.
 */
public final class AppUpdateSuccessListener4 implements OnSuccessListener<AppUpdateInfo> {
    public final AppUpdateManager2 manager;

    public AppUpdateSuccessListener4(AppUpdateManager2 manager) {
        this.manager = manager;
    }

    @Override
    public final void onSuccess(AppUpdateInfo info) {
        this.manager.onFlexibleUpdateResumed(info);
    }
}
