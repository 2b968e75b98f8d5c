/*
 * Forwards the outcome of a finished source to the future held by a FutureOwner. invoke(Throwable)
 * cancels that future on a CancellationException, fails it with any other throwable, and on null
 * completes it with source.getResult(). Each branch first sets attemptedSetting, and whenever the
 * delegate accepts the outcome the owner's tag, future and cancellationFuture are cleared.
 * invoke(Object) is the untyped entry point that casts its argument and returns
 * UnitValue.INSTANCE.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class FutureCompletion extends FunctionBase implements FunctionInvoke {

    final FutureOwner completer;
    final ListenableSource source;

    public FutureCompletion(FutureOwner completer, ListenableSource source) {
        super(1);
        this.completer = completer;
        this.source = source;
    }

    public final void invoke(Throwable t) {
        if (t != null) {
            if (t instanceof CancellationException) {
                FutureOwner owner = completer;
                owner.attemptedSetting = true;
                WeakCallbackFuture future = owner.future;
                // When there is no future or the delegate's call returns false, the owner's
                // references are left in place.
                if (future != null && future.delegate.cancel(true)) {
                    owner.tag = null;
                    owner.future = null;
                    owner.cancellationFuture = null;
                }
            } else {
                FutureOwner owner = completer;
                owner.attemptedSetting = true;
                WeakCallbackFuture future = owner.future;
                if (future != null && future.delegate.setException(t)) {
                    owner.tag = null;
                    owner.future = null;
                    owner.cancellationFuture = null;
                }
            }
        } else {
            FutureOwner owner = completer;
            // The source's result is read only on this success path.
            Object obj = source.getResult();
            owner.attemptedSetting = true;
            WeakCallbackFuture future = owner.future;
            if (future != null && future.delegate.set(obj)) {
                owner.tag = null;
                owner.future = null;
                owner.cancellationFuture = null;
            }
        }
    }

    @Override
    public Object invoke(Object o) {
        this.invoke((Throwable) o);
        return UnitValue.INSTANCE;
    }
}
