/*
 * A one-argument function that, for any Throwable it receives, including null, resumes the stored
 * continuation with a successful Unit result and returns Unit.
 */
package unnamed;

public final class CancelResumeHandler extends FunctionBase implements FunctionInvoke {
   final Continuation2 continuation;

   public CancelResumeHandler(Continuation2 continuation) {
      super(1);
      this.continuation = continuation;
   }

   @Override
   public Object invoke(Object value) {
      // The untyped entry point casts its argument to Throwable, so a non-Throwable value throws
      // ClassCastException.
      invoke((Throwable) value);
      return UnitValue.INSTANCE;
   }

   public final void invoke(Throwable cause) {
      Continuation2 target = this.continuation;
      target.resumeWith(ResultValue.constructor_impl(UnitValue.INSTANCE));
   }
}
