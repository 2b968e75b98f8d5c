// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served): one download. The listener fields are public because the
// app's code (flattened from the library's setters) assigns them directly.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.downloader.Status;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadRequest {
    public final String url;
    public final String dirPath;
    public final String fileName;
    public OnStartOrResumeListener startOrResumeListener;
    public OnPauseListener pauseListener;
    public OnProgressListener progressListener;
    public OnCancelListener cancelListener;
    public OnDownloadListener downloadListener;
    volatile Status status = Status.QUEUED;
    volatile boolean cancelled;
    int downloadId;
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        this.startOrResumeListener = listener;
        return this;
    }

    /**
     * This stub stores the pause listener but never calls it, because it offers no pause.
     * PRDownloader calls onPause after PRDownloader.pause.
     */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        this.pauseListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.progressListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public Status getStatus() {
        return status;
    }

    public int getDownloadId() {
        return downloadId;
    }

    /** Starts the download; returns its id. */
    public int start(OnDownloadListener listener) {
        this.downloadListener = listener;
        downloadId = PRDownloader.enqueue(this, this::run);
        return downloadId;
    }

    public void cancel() {
        cancelled = true;
        if (status == Status.QUEUED || status == Status.RUNNING) {
            status = Status.CANCELLED;
            new File(dirPath, fileName + ".temp").delete();
            if (cancelListener != null) {
                mainHandler.post(cancelListener::onCancel);
            }
            PRDownloader.finished(downloadId);
        }
    }

    /**
     * Each run starts from byte 0 and overwrites any earlier .temp file. PRDownloader can instead
     * resume a partial download after a pause.
     */
    void run() {
        if (cancelled) {
            return;
        }
        status = Status.RUNNING;
        if (startOrResumeListener != null) {
            mainHandler.post(startOrResumeListener::onStartOrResume);
        }
        File temp = new File(dirPath, fileName + ".temp");
        HttpURLConnection connection = null;
        try {
            new File(dirPath).mkdirs();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            connection.setRequestProperty("User-Agent", "PRDownloader");
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                Error error = new Error();
                error.setServerError(true);
                error.setResponseCode(code);
                error.setServerErrorMessage(connection.getResponseMessage());
                fail(error);
                return;
            }
            long total = connection.getContentLengthLong();
            long done = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (cancelled) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    if (progressListener != null) {
                        final Progress progress = new Progress(done, total);
                        mainHandler.post(() -> progressListener.onProgress(progress));
                    }
                }
            }
            File target = new File(dirPath, fileName);
            target.delete();
            if (!temp.renameTo(target)) {
                throw new IOException("Cannot move the download to " + target);
            }
            status = Status.COMPLETED;
            PRDownloader.finished(downloadId);
            if (downloadListener != null) {
                mainHandler.post(downloadListener::onDownloadComplete);
            }
        } catch (IOException e) {
            Error error = new Error();
            error.setConnectionError(true);
            error.setServerErrorMessage(e.getMessage());
            fail(error);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void fail(final Error error) {
        if (cancelled) {
            return;
        }
        status = Status.FAILED;
        PRDownloader.finished(downloadId);
        if (downloadListener != null) {
            mainHandler.post(() -> downloadListener.onError(error));
        }
    }
}
