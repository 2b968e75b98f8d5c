/*
 * Forwards every onNext, onError and onComplete straight to the downstream Observer while tracking
 * two Disposables: the upstream one from onSubscribe and a second one from setDisposable, which is
 * stored as this object's own value. dispose releases both.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ForwardingDisposableObserver extends AtomicReference<Disposable> implements Observer, Disposable {
    private static final long serialVersionUID = 8094547886072529208L;
    final Observer downstream;
    final AtomicReference<Disposable> upstream;

    public ForwardingDisposableObserver(Observer downstream) {
        this.downstream = downstream;
        this.upstream = new AtomicReference<>();
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this.upstream);
        DisposableHelper.dispose(this);
    }

    public boolean isDisposed() {
        // Checks only this object's own reference, so a disposed upstream alone leaves this false.
        return DisposableHelper.isDisposed(get());
    }

    @Override
    public void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override
    public void onNext(Object obj) {
        this.downstream.onNext(obj);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // setOnce accepts a single Disposable; a second one is disposed and reported to
        // RxJavaPlugins as a protocol violation. setDisposable applies the same rule to the other
        // reference.
        DisposableHelper.setOnce(this.upstream, disposable);
    }

    public void setDisposable(Disposable disposable) {
        DisposableHelper.setOnce(this, disposable);
    }
}
