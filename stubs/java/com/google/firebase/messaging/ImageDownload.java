// Stand-in for firebase-messaging ImageDownload (not served): downloads a notification image (a
// Bitmap) from its URL. b(download, source) is the lambda R8 merged into DispatchRunnable (kind 10):
// the blocking download's result or failure goes to the task source.
package com.google.firebase.messaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageDownload {
    private final URL url;

    public ImageDownload(URL url) {
        this.url = url;
    }

    public Bitmap blockingDownload() throws IOException {
        try (InputStream in = url.openConnection().getInputStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Failed to decode image: " + url);
            }
            return bitmap;
        }
    }

    public static void b(ImageDownload download, TaskCompletionSource source) {
        try {
            source.setResult(download.blockingDownload());
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
