/*
 * Opens the connection for a DownloadTask, asking the server to resume at rangeStart and sending
 * the task's user agent, or a shared default when the task has none. getResponseCode2 then reads
 * the HTTP status.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

public final class DownloadConnection implements Cloneable {
    public URLConnection connection;

    public final void connect(DownloadTask task) throws IOException {
        this.connection = new URL(task.url).openConnection();
        this.connection.setReadTimeout(task.readTimeout);
        this.connection.setConnectTimeout(task.connectTimeout);
            // bytes=N- asks for everything from offset N onward: 0 requests the whole file, and
            // 1024 skips its first 1024 bytes.
            this.connection.addRequestProperty("Range", String.format(Locale.ENGLISH, "bytes=%d-", Long.valueOf(task.rangeStart)));
        if (task.userAgent == null) {
            DataManager manager = DataManager.instance;
            // Lazily sets the shared default user agent.
            if ((String) manager.agent == null) {
                synchronized (DataManager.class) {
                    if ((String) manager.agent == null) {
                        manager.agent = "PRDownloader";
                    }
                }
            }
            // Saved on the task, so later connects for it skip this lookup.
            task.userAgent = (String) manager.agent;
        }
        this.connection.addRequestProperty("User-Agent", task.userAgent);
        this.connection.connect();
    }

    public final int getResponseCode2() throws IOException {
        URLConnection uRLConnection = this.connection;
        // Non-HTTP connections report 0 instead of a status.
        return uRLConnection instanceof HttpURLConnection ? ((HttpURLConnection) uRLConnection).getResponseCode() : 0;
    }

    @Override // java.lang.Object
    public final Object clone() {
        // A clone starts with no connection instead of sharing the open one.
        return new DownloadConnection();
    }
}
