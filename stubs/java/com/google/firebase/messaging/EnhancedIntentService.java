// Stand-in for firebase-messaging EnhancedIntentService (not served): a Service whose subclasses
// handle each intent off the main thread in handleIntent(Intent); ResultDispatchTask kind 9 is the
// worker body (handle, then complete the task).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class EnhancedIntentService extends Service {

    public abstract void handleIntent(Intent intent);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
