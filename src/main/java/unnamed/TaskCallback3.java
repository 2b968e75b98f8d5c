package unnamed;

/** Told that a DownloadTask finished (TaskRunnable3 kind 10). */
public interface TaskCallback3 {
    void onComplete(RequestResult result);
}
