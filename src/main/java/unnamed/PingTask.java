/*
 * Runs one of three jobs on an HTTP/2 session, chosen by kind. Kind 0 writes a ping with first
 * argument 2. Kind 1 sends a keepalive ping with first argument 1, but first fails the connection
 * if an earlier ping is still unanswered. Kind 2 passes the reader's connection to its listener's
 * onSettings.
 */
package unnamed;

import java.io.IOException;

public final class PingTask extends NamedTask {
    /**
     * 1 comes from the single-argument constructor, 0 from the session-and-args one, and 2 from
     * the reader one.
     */
    public final int kind;
    public final Object owner;

    public PingTask(Http2Session session) {
        super("OkHttp %s ping", new Object[]{session.connectionName});
        this.kind = 1;
        this.owner = session;
    }

    @Override // unnamed.NamedTask
    public final void execute() {
        boolean z;
        switch (this.kind) {
            case 0:
                Http2Session session = (Http2Session) this.owner;
                try {
                    session.writer.writePing(2, 0, false);
                    break;
                } catch (IOException e) {
                    session.failConnection();
                    break;
                }
            case 1:
                Http2Session pinger = (Http2Session) this.owner;
                synchronized (pinger) {
                    long received = pinger.receivedPongs;
                    long sent = pinger.sentPings;
                    // Fewer pongs than pings means the previous ping went unanswered. E.g. sent 3
                    // and received 2 fails the connection without sending another. Otherwise
                    // sentPings rises under the session lock before the write, so the next run
                    // expects one more pong.
                    if (received < sent) {
                        z = true;
                    } else {
                        pinger.sentPings = sent + 1;
                        z = false;
                    }
                }
                // failConnection and the write happen outside the synchronized block, so the
                // session lock is not held during I/O.
                if (z) {
                    pinger.failConnection();
                } else {
                    try {
                        pinger.writer.writePing(1, 0, false);
                    } catch (IOException e) {
                        pinger.failConnection();
                    }
                }
                break;
            default:
                // For kind 2 the owner is a ReaderTask, and its connection is both the listener's
                // owner and the argument.
                Http2Session connection = (Http2Session) ((ReaderTask) this.owner).connection;
                connection.listener.onSettings(connection);
                break;
        }
    }

    public PingTask(Http2Session session, Object[] args) {
        super("OkHttp %s ping", args);
        this.kind = 0;
        this.owner = session;
    }

    public PingTask(ReaderTask reader, Object[] args) {
        super("OkHttp %s settings", args);
        this.kind = 2;
        this.owner = reader;
    }
}
