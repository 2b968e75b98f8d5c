// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served): the state of a download.
package com.downloader;

public enum Status {
    QUEUED, RUNNING, PAUSED, COMPLETED, CANCELLED, FAILED, UNKNOWN
}
