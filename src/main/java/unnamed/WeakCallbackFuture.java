/*
 * A ListenableFuture that forwards every call to a FutureDelegate built around itself. It holds
 * its FutureOwner only through a weak reference, so the future does not keep the owner alive. Only
 * cancel adds behaviour: after a successful cancel it clears the owner's tag and future and sets
 * the owner's cancellationFuture to null, provided the owner is still reachable.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakCallbackFuture implements ListenableFuture {
   public final FutureDelegate delegate;
   public final WeakReference ownerRef;

   public WeakCallbackFuture(FutureOwner owner) {
      this.ownerRef = new WeakReference(owner);
      this.delegate = new FutureDelegate(this);
   }

   public void addListener(Runnable runnable, Executor executor) {
      this.delegate.addListener(runnable, executor);
   }

   public boolean cancel(boolean mayInterruptIfRunning) {
      // The owner is read before cancelling; if it has already been collected, the cancel still
      // goes through and only the owner cleanup is skipped.
      FutureOwner owner = (FutureOwner)this.ownerRef.get();
      boolean cancelled = this.delegate.cancel(mayInterruptIfRunning);
      // A failed cancel, for example on an already completed future, leaves the owner's fields
      // untouched.
      if (cancelled && owner != null) {
         owner.tag = null;
         owner.future = null;
         owner.cancellationFuture.set(null);
      }

      return cancelled;
   }

   public Object get() throws InterruptedException {
      return this.delegate.get();
   }

   public Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
      return this.delegate.get(timeout, unit);
   }

   public boolean isCancelled() {
      return this.delegate.isCancelled();
   }

   public boolean isDone() {
      return this.delegate.isDone();
   }

   public String toString() {
      return this.delegate.toString();
   }
}
