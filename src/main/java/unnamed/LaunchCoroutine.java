/*
 * Coroutine that runs a body block, resuming its continuation directly when started. If the first
 * resume throws, the coroutine is completed with that failure before the exception is rethrown.
 */
package unnamed;

public final class LaunchCoroutine extends CoroutineScopeBase {
   public final Continuation3 continuation;
   
   @Override
   public final void invokeSuspend() {
      Continuation3 continuation = this.continuation;
      try {
         // Starts the body by resuming its intercepted continuation with the unit value.
         PermissionHelper.resumeDirect(PermissionHelper.intercepted(continuation), ResultBox.wrap(UnitValue.value), null);
      } catch (Throwable e) {
         // Records the failure as this coroutine's result first, then rethrows to the caller.
         this.resumeWith(ResultBox.wrap(ScreenUtils2.failure(e)));
         throw e;
      }
   }
   
   public LaunchCoroutine(CoroutineContext parentContext, CoroutineBody block) {
      super(parentContext, false);
      // This coroutine is both the receiver and the completion of the body's continuation.
      this.continuation = PermissionHelper.createContinuation(block, this, this);
   }
}
