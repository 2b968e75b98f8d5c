/*
 * Lets one FirebaseRemoteConfig instance be chained onto Play services Tasks in two forms: as a
 * success continuation that receives a Void result, and as a continuation that receives the
 * completed Task. Each then method passes the stored instance and its input to a static
 * FirebaseRemoteConfig method and returns that result.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigFetchContinuation implements Continuation, SuccessContinuation {
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigFetchContinuation(FirebaseRemoteConfig firebaseRemoteConfig) {
        this.remoteConfig = firebaseRemoteConfig;
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        return FirebaseRemoteConfig.g(this.remoteConfig, (Void) obj);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        return FirebaseRemoteConfig.b(this.remoteConfig, task);
    }
}
