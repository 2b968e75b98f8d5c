/*
 * Implements many callback interfaces in one class, and the kind chosen at construction selects
 * behaviour in the methods that switch on it. Most callbacks do nothing. setSessionValue writes to
 * AppConfig2, onDismiss dismisses the dialog, build returns a Glide NoTransition, and wrap
 * rethrows its exception unchecked.
 */
package unnamed;

import android.content.DialogInterface;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.downloader.OnCancelListener;
import com.downloader.OnPauseListener;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

public final class PermissionCallbacks implements SessionCallback, FontTask, DialogInterface.OnDismissListener, OnCancelListener, PermissionRequestErrorListener, DialogClickListener7, CancelListener, OnPauseListener, HandlerCallback, TransitionFactory {
    public final int kind;

    public PermissionCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute() {
        switch (this.kind) {
            case 1:
                break;
            default:
                break;
        }
    }

    public void onProgressStep(int progress) {
    }

    public void onProgressUpdate(int progress, long current, long total) {
    }

    private void onDialogCancelled() {
    }

    @Override
    public void onCancel() {
    }

    private void onDialogDismissed() {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Dismisses the dialog that raised the event.
        dialog.dismiss();
    }

    public LruSizeCache createDialog(int id) {
        return null;
    }

    @Override
    public void onDialogClick(DialogInterface dialogInterface, int which, Object item) {
    }

    public void onDialogCreated(LruSizeCache cache) {
    }

    private void onDialogHidden() {
    }

    private void onDialogShown() {
    }

    /**
     * Kind 22 writes secondaryValue and every other kind writes primaryValue: new
     * PermissionCallbacks(22).setSessionValue(v) sets secondaryValue, while kind 0 sets
     * primaryValue.
     */
    @Override
    public void setSessionValue(String value) {
        switch (this.kind) {
            case 22:
                AppConfig2.getInstance().secondaryValue = value;
                return;
            default:
                AppConfig2.getInstance().primaryValue = value;
                return;
        }
    }

    /**
     * Never returns normally, because sneakyThrow always throws; the throw keyword only satisfies
     * the return type.
     */
    @Override
    public Object wrap(CallbackException exception) {
        throw sneakyThrow(exception);
    }

    @Override
    public void onError(DexterError dexterError) {
        switch (this.kind) {
            case 5:
                break;
            default:
                break;
        }
    }

    private void onPermissionDenied(DexterError dexterError) {
    }

    private void onPermissionFailure(DexterError dexterError) {
    }

    private void onPermissionGranted(DexterError dexterError) {
    }

    private void onPermissionRationale(DexterError dexterError) {
    }

    private void onPermissionTimeout(DexterError dexterError) {
    }

    private void onPermissionWarning(DexterError dexterError) {
    }

    @Override
    public Transition build(DataSource dataSource, boolean isFirstResource) {
        // Glide resources appear without animation, whatever their source and whether or not they
        // are the first resource.
        return NoTransition.get();
    }

    @Override
    public void onPause() {
        switch (this.kind) {
            case 6:
                break;
            default:
                break;
        }
    }

    // Rethrows the given throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable, checked or not, propagates without
        // a throws clause at the call site.
        throw (T) thrown;
    }
}
