/*
 * Links a continuation to a deferred job and reports the exception that ended that job. The cause
 * comes from the job's current completion state.
 */
package unnamed;

public final class AwaitContinuation extends CoroutineBase {

  public final Job job;

  @Override
  public final Throwable getException(Job job)  {
    // Reads the state of the stored job, not of the argument. The argument job is only used as the
    // fallback when neither state type carries an exception.
    Object someState = this.job.getState();
    Throwable someException;
    // A CompletionState whose exception is null falls through to the FailedState check and then to
    // the cancellation fallback.
    if (someState instanceof CompletionState && (someException = ((CompletionState)someState).getException()) != null) {
        return someException;
    } else {
        return someState instanceof FailedState ? ((FailedState)someState).exception : job.getCancellationException();
    }
  }

  @Override
  public final String getName() {
    return "AwaitContinuation";
  }

  public AwaitContinuation(Continuation3 delegate, DeferredJob job) {
    super(1, delegate);
    this.job = job;
  }
}
