/*
 * Sends a flow-control window update for one stream of the connection as a named task. If writing
 * the frame throws an I/O error, the whole connection is failed, not just that stream.
 */
package unnamed;

import java.io.IOException;

public final class WindowUpdateTask extends NamedTask {

    public final StreamConnection connection;
    public final int streamId;
    public final long windowSizeIncrement;

    public WindowUpdateTask(StreamConnection connection, Object[] formatArgs, int streamId, long windowSizeIncrement) {
        super("OkHttp Window Update %s stream %d", formatArgs);
        this.connection = connection;
        this.streamId = streamId;
        this.windowSizeIncrement = windowSizeIncrement;
    }

    @Override
    public final void execute() {
        StreamConnection connection = this.connection;
        try {
            connection.frameWriter.windowUpdate(this.streamId, this.windowSizeIncrement);
        } catch (IOException e) {
            connection.failConnection();
        }
    }
}
