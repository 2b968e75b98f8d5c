package unnamed;

import android.app.Activity;
import android.content.IntentSender;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Single shared holder for the Play in-app update of the home screen. updateType is 1 for an
 * immediate update, 0 for a flexible one and -1 when no update is due. The home screen fills the
 * fields, creates updateManager and queries it; the success listeners call back into this class.
 */
public final class AppUpdateManager2 {
    public static AppUpdateManager2 instance;
    /**
     * Request code of the update flow; onActivityResult of the listener matches it.
     */
    public static int requestCode = 1711;

    public Activity activity;
    public AppUpdateManager updateManager;
    public UpdateListener listener;
    public int currentVersionCode = 0;
    public int forceUpdateVersion = 0;
    public int flexibleUpdateVersion = 0;
    public boolean isUpdateEnabled = false;
    public int updateType = -1;
    public String downloadedMessage = "";

    /**
     * A flexible download that finishes while the screen is open offers the restart at once; once
     * installed the listener unregisters itself (first commit: InstallStateListener).
     */
    public InstallStateListener installStateListener = new InstallStateListener(this);

    public static AppUpdateManager2 getInstance() {
        if (instance == null) {
            instance = new AppUpdateManager2();
        }
        return instance;
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Starts the Play update flow of the given type when Play reports an allowed update. Play
     * answers through onActivityResult with requestCode.
     */
    public final void startUpdate(AppUpdateInfo info, int type) {
        if (info == null || this.updateManager == null || !isActivityAlive(this.activity)) {
            return;
        }
        try {
            this.updateManager.startUpdateFlowForResult(info, type, this.activity, requestCode);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * onCreate query, immediate type: start the blocking flow when an update is available.
     */
    public final void onImmediateUpdateInfo(AppUpdateInfo info) {
        if (info != null && info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            startUpdate(info, AppUpdateType.IMMEDIATE);
        }
    }

    /**
     * onCreate query, flexible type: start the background download when an update is available.
     */
    public final void onFlexibleUpdateInfo(AppUpdateInfo info) {
        if (info != null && info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            startUpdate(info, AppUpdateType.FLEXIBLE);
        }
    }

    /**
     * onResume query, immediate type: an immediate update that was left running is resumed, so
     * the user cannot skip it by leaving the screen.
     */
    public final void onImmediateUpdateResumed(AppUpdateInfo info) {
        if (info != null && info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            startUpdate(info, AppUpdateType.IMMEDIATE);
        }
    }

    /**
     * onResume query, flexible type: a download that finished while the screen was away offers
     * the restart.
     */
    public final void onFlexibleUpdateResumed(AppUpdateInfo info) {
        if (info != null && info.installStatus() == InstallStatus.DOWNLOADED) {
            showCompleteUpdate();
        }
    }

    /**
     * Shows downloadedMessage with a Restart action that installs the downloaded update.
     */
    public final void showCompleteUpdate() {
        if (!isActivityAlive(this.activity)) {
            return;
        }
        try {
            View root = this.activity.findViewById(android.R.id.content);
            if (root == null) {
                return;
            }
            Snackbar snackbar = Snackbar.make(root, this.downloadedMessage, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RESTART", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUpdateManager2.this.updateManager != null) {
                        AppUpdateManager2.this.updateManager.completeUpdate();
                    }
                }
            });
            snackbar.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Implemented by the screen that runs the update check. The manager keeps it to reach the
     * screen again, for example to close it when an immediate update is cancelled.
     */
    public interface UpdateListener {
    }
}
