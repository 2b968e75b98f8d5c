/*
 * Runs a coroutine body once: the constructor creates its continuation, passing this runner for
 * both remaining arguments, and execute starts it by resuming the intercepted continuation with
 * Unit.
 */
package unnamed;

public final class CoroutineRunner extends CoroutineBase2 {
  public final Continuation3 continuation;

  public CoroutineRunner(KeyedBase context, CoroutineBody coroutineBody) {
    super(context, false);
    this.continuation = Downloader.createContinuation(coroutineBody, this, this);
  }

  @Override
  public final void execute() {
    Continuation3 continuation = this.continuation;
    try {
      Downloader.resumeCancellableWith(Downloader.intercepted(continuation), ResultBox.constructor_impl(UnitValue.INSTANCE), null);
    } catch (Throwable e) {
      resumeWith(ResultBox.constructor_impl(ScreenUtils.createFailure(e)));
      throw e;
    }
  }
}
