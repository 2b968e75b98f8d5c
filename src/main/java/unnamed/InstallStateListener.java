/*
 * Play Core install-state listener that reacts to in-app update progress on behalf of an
 * AppUpdateManager2 helper. When the download finishes it asks the helper to show the prompt that
 * completes the update. When installation finishes it unregisters the listener the helper holds
 * from the helper's update manager, so no further states arrive there.
 */
package unnamed;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public final AppUpdateManager2 helper;

    public InstallStateListener(AppUpdateManager2 updateHelper) {
        this.helper = updateHelper;
    }

    @Override
    public final void onStateUpdate(InstallState obj) {
        InstallState state = obj;
        AppUpdateManager2 updateHelper = this.helper;
        // Calling getClass() here only makes a null helper fail at once with a
        // NullPointerException.
        updateHelper.getClass();
        // 11 = downloaded, 4 = installed
        if (state.installStatus() == 11) {
            updateHelper.showCompleteUpdate();
        } else if (state.installStatus() != 4) {
            // The status is read and discarded, so every other state, such as downloading, has no
            // effect.
            state.installStatus();
        } else {
            // The manager and the stored listener are each checked for null, so unregistering is
            // skipped instead of failing when either is missing.
            AppUpdateManager appUpdateManager = updateHelper.updateManager;
            if (appUpdateManager != null) {
                InstallStateListener installStateListener = updateHelper.installStateListener;
                if (installStateListener != null) {
                    appUpdateManager.unregisterListener(installStateListener);
                }
            }
        }
    }
}
