package unnamed;

import android.net.Uri;

/**
 * What MediaScanner (mode 0) reports while it scans files into the media store: each scanned file
 * with its new content URI, a failure, and the end of the batch.
 */
public interface ScanListener {
    void onScanned(String path, Uri uri);

    void onError();

    void onComplete();
}
