package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

/**
 * Result of getAppUpdateInfo() on the home screen. onResume, immediate update: resumes an immediate update that is still in progress.
 */
public final class AppUpdateSuccessListener implements OnSuccessListener<AppUpdateInfo> {
    public final AppUpdateManager2 manager;

    public AppUpdateSuccessListener(AppUpdateManager2 manager) {
        this.manager = manager;
    }

    @Override
    public final void onSuccess(AppUpdateInfo info) {
        this.manager.onImmediateUpdateResumed(info);
    }
}
