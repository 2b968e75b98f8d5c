// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served): a download callback (called on the main thread).
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
