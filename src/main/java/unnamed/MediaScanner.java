/*
 * Scans a list of file paths one at a time through a MediaScannerConnection. The first scan starts
 * when the connection reports it is connected, and each completed scan reports to the callback and
 * then starts the next path. Mode 0 reports each path to a ScanListener and calls onComplete at
 * the end. Mode 1 passes each URI to a UriLoadCallback and calls onLoadStarted at the end.
 * scanNext reports onError when the scanner field is null or disconnected, so it must be set to
 * the connection before the connected callback arrives.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    /**
     * 0 from the three-argument constructor, 1 from the two-argument one; it decides how callback
     * is cast.
     */
    public final int mode;
    public final String[] paths;
    /**
     * Parallel to paths and needs at least as many entries; null means every file is scanned with
     * a null MIME type, which is always the case in mode 1.
     */
    public final String[] mimeTypes;
    public final Object callback;
    public MediaScannerConnection scanner;
    public int scanIndex;

    public MediaScanner(String[] paths, String[] mimeTypes, ScanListener callback) {
        mode = 0;
        this.paths = paths;
        this.mimeTypes = mimeTypes;
        this.callback = callback;
    }

    public MediaScanner(String[] paths, UriLoadCallback callback) {
        this.mode = 1;
        this.paths = paths;
        this.mimeTypes = null;
        this.callback = callback;
    }

    @Override
    public final void onMediaScannerConnected() {
        // Both modes start the same way by scanning the first pending path.
        switch (mode)
        {
            case 0:
                scanNext();
                return;
            default:
                scanNext();
                return;
        }
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        switch (mode)
        {
            case 0:
                ScanListener scanListener = (ScanListener)callback;
                if (scanListener != null) {
                    // Per the MediaScannerConnection contract, uri is null when scanning that path
                    // failed; the chain continues regardless.
                    scanListener.onScanned(path, uri);
                }
                scanNext();
                return;
            default:
                UriLoadCallback uriLoadCallback = (UriLoadCallback)callback;
                if (uriLoadCallback != null) {
                    uriLoadCallback.onUriReady(uri);
                }
                scanNext();
                return;
        }
    }

    public final void scanNext() {
        String[] mimeTypes = this.mimeTypes;
        String[] paths = this.paths;
        Object callback = this.callback;
        switch (mode) {
            case 0:
                MediaScannerConnection scanner = this.scanner;
                ScanListener listener = (ScanListener)callback;
                if (scanner == null) {
                    if (listener != null) {
                        listener.onError();
                    }
                    return;
                }
                if (!scanner.isConnected()) {
                    this.scanner = null;
                    if (listener != null) {
                        listener.onError();
                    }
                    return;
                }
                // Past the last path, it disconnects and clears scanner before reporting
                // completion; e.g. with 2 paths, the third call (index 2) ends the run, and any
                // later call reports onError.
                if (scanIndex >= paths.length) {
                    scanner.disconnect();
                    this.scanner = null;
                    if (listener != null) {
                        listener.onComplete();
                    }
                    return;
                }
                String mimeType = null;
                if (mimeTypes != null) {
                    mimeType = mimeTypes[scanIndex];
                }
                scanner.scanFile(paths[scanIndex], mimeType);
                // The index advances right after the request, and the next step happens only when
                // onScanCompleted arrives.
                scanIndex++;
                return;
            default:
                MediaScannerConnection scanner1 = this.scanner;
                UriLoadCallback callback2 = (UriLoadCallback)callback;
                if (scanner1 == null) {
                    if (callback2 != null) {
                        callback2.onError();
                    }
                    return;
                }
                if (!scanner1.isConnected()) {
                    this.scanner = null;
                    if (callback2 != null) {
                        callback2.onError();
                    }
                    return;
                }
                if (scanIndex >= paths.length) {
                    scanner1.disconnect();
                    this.scanner = null;
                    if (callback2 != null) {
                        // Mode 1 signals the end of the list through onLoadStarted rather than a
                        // completion method.
                        callback2.onLoadStarted();
                    }
                    return;
                }
                String mimeType1 = null;
                if (mimeTypes != null) {
                    mimeType1 = mimeTypes[scanIndex];
                }
                scanner1.scanFile(paths[scanIndex], mimeType1);
                scanIndex++;
                return;
        }
    }
}
