/*
 * Runnable that calls one of two static FirebaseMessaging methods on the stored instance: c when
 * mode is 0, and i for any other mode.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseTaskRunnable implements Runnable {

    public final FirebaseMessaging messaging;
    public final int mode;

    public FirebaseTaskRunnable(FirebaseMessaging firebasemessaging, int i) {
        this.mode = i;
        messaging = firebasemessaging;
    }


    @Override
    public final void run() {
        switch (mode) {
            case 0:
                FirebaseMessaging.c(messaging);
                return;
            default:
                FirebaseMessaging.i(messaging);
                return;
        }
    }
}
