/*
 * Reports the stages of loading a Uri: the load starting, the Uri being ready, or an error.
 */
package unnamed;

import android.net.Uri;

public interface UriLoadCallback {
    void onError();

    void onLoadStarted();

    void onUriReady(Uri uri);
}
