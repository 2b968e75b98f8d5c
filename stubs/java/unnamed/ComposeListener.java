// Stand-in for the video composer library's Mp4Composer.Listener (not served).
package unnamed;

public interface ComposeListener {
    void onProgress(double progress);

    void onCompleted();

    void onCanceled();

    void onFailed(Exception exception);
}
