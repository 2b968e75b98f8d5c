// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served): downloads a URL into dirPath/fileName on a worker
// thread (HttpURLConnection), reporting start, progress, completion or error on the main thread.
// Ids, status, cancel and cancelAll work as in the library; pause/resume are not offered.
package com.downloader;

import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class PRDownloader {
    static final AtomicInteger nextId = new AtomicInteger(1);
    static final Map<Integer, DownloadRequest> requests = new ConcurrentHashMap<>();
    static final ExecutorService executor = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "prdownloader");
        t.setDaemon(true);
        return t;
    });

    private PRDownloader() {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /** Status of a started download; UNKNOWN for an id never started or already forgotten. */
    public static Status getStatus(int downloadId) {
        DownloadRequest request = requests.get(downloadId);
        return request == null ? Status.UNKNOWN : request.getStatus();
    }

    public static void cancel(int downloadId) {
        DownloadRequest request = requests.get(downloadId);
        if (request != null) {
            request.cancel();
        }
    }

    public static void cancelAll() {
        for (DownloadRequest request : requests.values()) {
            request.cancel();
        }
    }

    /** Internal: registers a started request under a new id and runs it. */
    public static int enqueue(DownloadRequest request, Runnable work) {
        int id = nextId.getAndIncrement();
        requests.put(id, request);
        executor.submit(work);
        return id;
    }

    /** Internal: a finished request is forgotten. */
    public static void finished(int downloadId) {
        requests.remove(downloadId);
    }
}
