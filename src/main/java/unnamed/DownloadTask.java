package unnamed;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Role of the download library's request as its flattened parts use it (the library is
 * PRDownloader, whose stand-in is com.downloader): connection settings read by DownloadConnection,
 * and the completion step of TaskRunnable3 kind 10 (callback, then every reference dropped and the
 * task removed from the running tasks by its id). Nothing in the program builds it.
 */
public abstract class DownloadTask {
    /** Running tasks by id. */
    public static final ConcurrentHashMap<Integer, DownloadTask> runningTasks = new ConcurrentHashMap<>();

    public String url;
    public int readTimeout;
    public int connectTimeout;
    public long rangeStart;
    public String userAgent;
    public int taskId;
    public TaskCallback3 callback;
    public Object listener;
    public Object request;
    public File tempFile;
    public File outputFile;
}
