package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Activates freshly fetched Remote Config values once a fetch succeeds; a failed fetch keeps the
 * defaults or the values activated earlier.
 */
public final class RemoteConfigFetchListener implements OnCompleteListener<Void> {
    public final RemoteConfigHelper helper;

    public RemoteConfigFetchListener(RemoteConfigHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful() && helper.remoteConfig != null) {
            helper.remoteConfig.activate();
        } else {
            Logger3.log("RemoteConfigHelper", "fetch failed: " + task.getException());
        }
    }
}
