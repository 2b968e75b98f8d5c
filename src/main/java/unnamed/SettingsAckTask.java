/*
 * Applies a peer's settings frame to an HTTP/2 style connection and propagates any change of the
 * window value to open streams. The writer lock is taken before the connection lock, and inside
 * both the incoming entries are merged into the stored peer settings and a snapshot of open
 * streams is taken. The merged settings are written while still holding the writer lock, stream
 * windows are adjusted outside the connection lock, and a PingTask is then queued on the listener
 * executor.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class SettingsAckTask extends NamedTask {
    public final ConnectionRunner connection;
    public final boolean ackPending;
    public final MultiClickListener2 settings;

    public SettingsAckTask(ConnectionRunner connectionRunner, Object[] objArr, MultiClickListener2 multiClickListener2) {
        super("OkHttp %s ACK Settings", objArr);
        this.connection = connectionRunner;
        // Always false from this constructor, so the stored settings are merged into rather than
        // cleared first.
        this.ackPending = false;
        this.settings = multiClickListener2;
    }

    @Override
    public final void applySettings() {
        int i;
        StreamState[] streamStateArr;
        ConnectionRunner connectionRunner = this.connection;
        boolean z = this.ackPending;
        MultiClickListener2 multiClickListener2 = this.settings;
        synchronized (((ConnectionImpl) connectionRunner.owner).writer) {
            synchronized (((ConnectionImpl) connectionRunner.owner)) {
                // The value is captured before merging so the difference after merging can be
                // applied to each stream.
                int before = ((ConnectionImpl) connectionRunner.owner).peerSettings.resolveFlagValue();
                if (z) {
                    MultiClickListener2 multiClickListener22 = ((ConnectionImpl) connectionRunner.owner).peerSettings;
                    multiClickListener22.flags = 0;
                    Arrays.fill((int[]) multiClickListener22.payload, 0);
                }
                MultiClickListener2 multiClickListener23 = ((ConnectionImpl) connectionRunner.owner).peerSettings;
                multiClickListener23.getClass();
                // Only the first ten setting ids are considered, and only those whose bit is set
                // in the incoming flags are copied.
                for (int i2 = 0; i2 < 10; i2++) {
                    if (((1 << i2) & multiClickListener2.flags) != 0) {
                        multiClickListener23.setElement(i2, ((int[]) multiClickListener2.payload)[i2]);
                    }
                }
                int after = ((ConnectionImpl) connectionRunner.owner).peerSettings.resolveFlagValue();
                i = -1;
                // Nothing is adjusted when the merged value is -1 or unchanged.
                if (after == -1 || after == before) {
                    streamStateArr = null;
                } else {
                    // For example a value of 100 before and 300 after gives a delta of 200; 300
                    // then 50 gives -150.
                    i = after - before;
                    if (!((ConnectionImpl) connectionRunner.owner).streams.isEmpty()) {
                        // Streams are copied to an array here so they can be updated after the
                        // connection lock is released.
                        streamStateArr = (StreamState[]) ((ConnectionImpl) connectionRunner.owner).streams.values().toArray(new StreamState[((ConnectionImpl) connectionRunner.owner).streams.size()]);
                    } else {
                        streamStateArr = null;
                    }
                }
            }
            try {
                WriterSnapshot writerSnapshot = ((ConnectionImpl) connectionRunner.owner).writer;
                writerSnapshot.writeSettings(((ConnectionImpl) connectionRunner.owner).peerSettings);
            } catch (IOException unused) {
                ((ConnectionImpl) connectionRunner.owner).failConnection();
            }
        }
        if (streamStateArr != null) {
            for (StreamState streamState : streamStateArr) {
                synchronized (streamState) {
                    // Each stream's write window moves by the delta; a negative delta shrinks it.
                    streamState.writeWindow += (long) i;
                    if (i > 0) {
                        // Only growth wakes threads waiting on the stream, since a shrinking
                        // window cannot unblock a writer.
                        streamState.notifyAll();
                    }
                }
            }
        }
        ConnectionImpl.listenerExecutor.execute(new PingTask(connectionRunner, new Object[]{((ConnectionImpl) connectionRunner.owner).hostName}));
    }
}
