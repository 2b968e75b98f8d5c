package unnamed;

/** Result of a font download (TaskRunnable3 kinds 26/27): the saved path, or the error. */
public interface FontDownloadCallback {
    void onSuccess(String path);

    void onError(Exception error);
}
