// Stand-in for firebase-crashlytics (not served): the library's serial background worker. The
// decompiled SwitchingCallback calls its two task continuations under R8's names: `a` ends a link
// of the chain (the next submitted job does not read the previous result), `b` passes the
// previous task's result on.
package com.google.firebase.crashlytics.internal;

import com.google.android.gms.tasks.Task;

public final class CrashlyticsWorker {
    private CrashlyticsWorker() {
    }

    public static Object a(Task task) {
        return null;
    }

    public static Object b(Task task) {
        return task.isSuccessful() ? task.getResult() : null;
    }
}
