package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs backgroundTask on a worker thread, then resultCallback on the main thread (errorCallback,
 * with the Throwable, when the work throws). Used after an export to copy the file and move on.
 */
public final class ExecutorTask<T> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public ExportRunnable backgroundTask;
    public ResultCallback7 resultCallback;
    public ResultCallback7 errorCallback;

    public void execute() {
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                if (backgroundTask != null) {
                    backgroundTask.exportToMediaStore();
                }
                main.post(() -> {
                    if (resultCallback != null) {
                        resultCallback.onResult(null);
                    }
                });
            } catch (final Throwable error) {
                main.post(() -> {
                    if (errorCallback != null) {
                        errorCallback.onResult(error);
                    }
                });
            }
        });
    }
}
