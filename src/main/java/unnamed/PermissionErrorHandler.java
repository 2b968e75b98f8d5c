package unnamed;

import android.content.DialogInterface;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import java.lang.ref.Reference;
import java.net.Socket;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.Objects;

/**
 * Behavior depends on kind. Several kinds share the same notifyDone path.
 */
public final class PermissionErrorHandler implements LifecycleListener, ResultCallback8, PermissionRequestErrorListener, ValueCallback, Listener, Listener4, CancelListener, FontTask, Digestible, PauseListener {
    public static PermissionErrorHandler firstInstance;
    public static PermissionErrorHandler secondInstance;
    public final int kind;

    public PermissionErrorHandler(int i) {
        this.kind = i;
    }

    @Override
    public final void onError(DexterError dexterError) {
        int i = this.kind;
    }

    private final void onPermissionDenied(DexterError dexterError) {
    }

    private final void onRequestCancelled(DexterError dexterError) {
    }

    private final void onRequestFailed(DexterError dexterError) {
    }

    private final void onPermissionRevoked(DexterError dexterError) {
    }

    private final void onRetryError(DexterError dexterError) {
    }

    private final void onRationaleError(DexterError dexterError) {
    }

    private final void onRequestDenied(DexterError dexterError) {
    }

    private final void onRequestTimeout(DexterError dexterError) {
    }

    private final void onSettingsError(DexterError dexterError) {
    }

    @Override
    public final void onError(Exception exc) {
        // Every kind does the same thing here.
        switch (this.kind) {
            case 4:
                ScreenUtils2.notifyDone();
                return;
            default:
                ScreenUtils2.notifyDone();
                return;
        }
    }

    @Override
    public final void updateDigest(byte[] bArr, Object obj, MessageDigest messageDigest) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DebugLog.trace();
    }

    @Override
    public void onValueSelected(String str) {
        switch (this.kind) {
            case 4:
                // Kind 4 stores the value in preferences. Other kinds keep it only in memory as
                // pending text.
                PreferenceManager.getInstance().setValue(str);
                return;
            default:
                AppConfig.getInstance().pendingText = str;
                return;
        }
    }

    @Override
    public void onProgress(DownloadProgress downloadProgress) {
        Objects.toString(downloadProgress);
        ScreenUtils2.notifyDone();
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 9:
                ScreenUtils2.notifyDone();
                return;
            case 13:
                ScreenUtils2.notifyDone();
                return;
            case 16:
                // Kind 16 resets the font list before signalling completion.
                FontListFragment.reset();
                ScreenUtils2.notifyDone();
                return;
            default:
                DebugLog.trace();
                return;
        }
    }

    @Override
    public final void onCancel() {
        switch (this.kind) {
            case 7:
                ScreenUtils2.notifyDone();
                return;
            case 11:
                ScreenUtils2.notifyDone();
                return;
            default:
                FontListFragment.reset();
                ScreenUtils2.notifyDone();
                return;
        }
    }

    @Override
    public final void onPause() {
        switch (this.kind) {
            case 8:
                ScreenUtils2.notifyDone();
                return;
            case 12:
                ScreenUtils2.notifyDone();
                return;
            case 15:
                FontListFragment.reset();
                ScreenUtils2.notifyDone();
                return;
            default:
                DebugLog.trace();
                return;
        }
    }

    // Moves the listener's single allocation onto another eligible multiplexed connection
    public static Socket acquireSocket(ConnectionPool pool, RouteAddress request, ConnectionListener listener) {
        // Only an HTTP/2 connection that is eligible and not already current qualifies. The first
        // one found wins, and null means none qualified.
        for (PooledConnection connection : (ArrayDeque<PooledConnection>) pool.connections) {
            if (connection.isEligible(request, null) && connection.http2Connection != null && connection != listener.currentConnection()) {
                // The caller must have no exchange in progress and exactly one allocation;
                // otherwise this throws IllegalStateException.
                if (listener.exchange != null || listener.connection.allocations.size() != 1) {
                    throw new IllegalStateException();
                }
                // The reference is read before releaseConnection so that the same allocation can
                // be re-added to the new connection.
                Reference reference = (Reference) listener.connection.allocations.get(0);
                Socket socket = listener.releaseConnection(true, false, false);
                listener.connection = connection;
                connection.allocations.add(reference);
                // Returns whatever releaseConnection produced for the old connection.
                return socket;
            }
        }
        return null;
    }

    /**
     * Binds the listener to the first eligible pooled connection. If none is eligible, the
     * listener is left unchanged.
     */
    public static void attachConnection(ConnectionPool pool, RouteAddress request, ConnectionListener listener, RouteSelection streamAllocation) {
        for (PooledConnection connection : (ArrayDeque<PooledConnection>) pool.connections) {
            if (connection.isEligible(request, streamAllocation)) {
                // A listener that already holds a connection is rejected, so it never holds two
                // allocations.
                if (listener.connection != null) {
                    throw new IllegalStateException();
                }
                listener.connection = connection;
                listener.reportedAcquired = true;
                connection.allocations.add(new AllocationReference(listener, listener.callTag));
                return;
            }
        }
    }
}
