/*
 * Continuation that hands the completion source and the finished task to one of three Utils
 * helpers and returns that helper's result. Mode 0 uses Utils.d, mode 1 uses Utils.a, and any
 * other mode uses Utils.c.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.Utils;

public final class TaskResultContinuation implements Continuation {
    public final int mode;
    public final TaskCompletionSource source;

    public TaskResultContinuation(int i, TaskCompletionSource taskCompletionSource) {
        this.mode = i;
        this.source = taskCompletionSource;
    }

    @Override
    public final Object then(Task task) {
        switch (this.mode) {
            case 0:
                return Utils.d(this.source, task);
            case 1:
                return Utils.a(this.source, task);
            default:
                return Utils.c(this.source, task);
        }
    }
}
