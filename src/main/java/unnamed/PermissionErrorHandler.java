/*
 * Serves as many unrelated callbacks in one class, choosing what each callback does from the kind
 * number fixed at construction. Cancel, pause, progress, error and execute events mostly end in
 * ScreenUtils2.notifyDone. For some kinds a refresh comes first, and some kinds only trace. A
 * selected value is stored as the session token, either in AppPreferences or in the AppConfig
 * field, depending on kind. The branch taken depends only on kind, so the same event can lead to
 * different work on different instances.
 */
package unnamed;

import android.content.DialogInterface;

import com.bumptech.glide.load.Option;
import com.downloader.OnCancelListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.Progress;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import java.lang.ref.Reference;
import java.net.Socket;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.Objects;

public final class PermissionErrorHandler implements LifecycleListener, ResultCallback8, PermissionRequestErrorListener, ValueCallback, OnProgressListener, OnCancelListener, CancelListener, FontTask, Option.CacheKeyUpdater, OnPauseListener {
    public static PermissionErrorHandler firstInstance;
    public static PermissionErrorHandler secondInstance;
    /**
     * Selects the branch in each switch below. It never changes after the constructor sets it.
     */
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
        // Both branches call notifyDone, so any exception ends the same way whatever the kind.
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
    public final void update(byte[] bArr, Object obj, MessageDigest messageDigest) {
    }

    @Override
    public final void onDialogButtonClick(DialogInterface dialogInterface, int i) {
        Logger3.trace();
    }

    @Override
    public void onValueSelected(String str) {
        // Kind 4 saves the token through the AppPreferences setter. Every other kind assigns it to
        // the sessionToken field of the AppConfig singleton.
        switch (this.kind) {
            case 4:
                AppPreferences.getInstance().setSessionToken(str);
                return;
            default:
                AppConfig.getInstance().sessionToken = str;
                return;
        }
    }

    @Override
    public void onProgress(Progress downloadProgress) {
        Objects.toString(downloadProgress);
        // Every progress update, whatever the kind, signals completion.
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
        // Kinds 9 and 13 only notify and kind 16 refreshes before notifying. Any other kind only
        // traces.
        switch (this.kind) {
            case 9:
                ScreenUtils2.notifyDone();
                return;
            case 13:
                ScreenUtils2.notifyDone();
                return;
            case 16:
                ScreenUtils2.refresh();
                ScreenUtils2.notifyDone();
                return;
            default:
                Logger3.trace();
                return;
        }
    }

    @Override
    public final void onCancel() {
        // Unlike execute and onPause, the default branch here refreshes and then notifies instead
        // of only tracing.
        switch (this.kind) {
            case 7:
                ScreenUtils2.notifyDone();
                return;
            case 11:
                ScreenUtils2.notifyDone();
                return;
            default:
                ScreenUtils2.refresh();
                ScreenUtils2.notifyDone();
                return;
        }
    }

    @Override
    public final void onPause() {
        // Kinds 8 and 12 notify and kind 15 refreshes, then notifies. Every other kind just
        // traces.
        switch (this.kind) {
            case 8:
                ScreenUtils2.notifyDone();
                return;
            case 12:
                ScreenUtils2.notifyDone();
                return;
            case 15:
                ScreenUtils2.refresh();
                ScreenUtils2.notifyDone();
                return;
            default:
                Logger3.trace();
                return;
        }
    }
}
