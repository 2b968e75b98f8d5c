// Access to a private member of the served firebase-messaging 24.0.1 ImageDownload (not public API): the
// download job that ImageDownload.start submits (lambda$start$0, R8's `b`), which the app's flattened
// runnable (DispatchRunnable kind 10) runs: the blocking download's bitmap, or its failure, completes the
// task source.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ImageDownloadAccess {
    private ImageDownloadAccess() {
    }

    public static void b(ImageDownload download, TaskCompletionSource source) {
        try {
            source.setResult(download.blockingDownload());
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
