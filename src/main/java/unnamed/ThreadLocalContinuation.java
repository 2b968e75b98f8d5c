/*
 * Continuation that saves and restores thread-context state around resuming its completion. The
 * constructor makes sure the context carries EmptyContext.INSTANCE. Unless the element under
 * WebViewCompatHandler.HANDLER_1 is a ContextDispatcher, it also saves the thread's current
 * context state in a per-thread slot. afterResume puts any saved state back and clears the slot.
 * It then installs the completion's context for resumeWith and restores the thread afterwards,
 * unless a caller frame found for that context reports that its own slot is already consumed.
 */
package unnamed;

public final class ThreadLocalContinuation extends ScopedContinuation
{
    /**
     * Becomes true once a value has been saved and stays true after the slot is cleared; volatile
     * so other threads see it.
     */
    private volatile boolean threadLocalIsSet;
    public final ThreadLocal threadLocal;
    
    public ThreadLocalContinuation(final Continuation3 continuation3, final CoroutineContext coroutineContext) {
        // EmptyContext.INSTANCE is added only when it is missing, so a context that already has it
        // is passed on unchanged.
        super(continuation3, (coroutineContext.get((EmptyContext.INSTANCE)) == null) ? coroutineContext.plus((EmptyContext.INSTANCE)) : coroutineContext);
        this.threadLocal = new ThreadLocal();
        if (!(continuation3.getContext().get((WebViewCompatHandler.HANDLER_1)) instanceof ContextDispatcher)) {
            // Updating and at once restoring captures the thread's current state without leaving
            // it changed; that state is saved for afterResume to put back.
            final Object updateThreadContext = ThreadContextHelper.updateThreadContext(coroutineContext, null);
            ThreadContextHelper.restoreThreadContext(coroutineContext, updateThreadContext);
            this.saveThreadLocal(coroutineContext, updateThreadContext);
        }
    }
    
    public final boolean restoreThreadLocal() {
        // Returns false only when a value was saved at some point and this thread's slot is now
        // empty, e.g. flag true and slot empty gives false. The slot is cleared either way.
        final boolean b = this.threadLocalIsSet && this.threadLocal.get() == null;
        this.threadLocal.remove();
        return !b;
    }
    
    public final void saveThreadLocal(final CoroutineContext coroutineContext, final Object o) {
        this.threadLocalIsSet = true;
        this.threadLocal.set(new ContextValue(coroutineContext, o));
    }
    
    @Override
    public final void afterResume(final Object o) {
        // The saved state is restored first, then the slot is cleared, so a later resume on this
        // thread does not restore it twice.
        if (this.threadLocalIsSet) {
            final ContextValue contextValue = (ContextValue)this.threadLocal.get();
            if (contextValue != null) {
                ThreadContextHelper.restoreThreadContext((CoroutineContext)contextValue.component1(), contextValue.component2());
            }
            this.threadLocal.remove();
        }
        final Object unwrap = ActivityUtils2.unwrap(o);
        final Continuation3 completion = this.completion;
        final CoroutineContext context = completion.getContext();
        final Object updateThreadContext = ThreadContextHelper.updateThreadContext(context, null);
        ThreadLocalContinuation caller;
        // UNDEFINED means the context has no thread-context elements to install, so no caller
        // frame is searched and caller stays null.
        if (updateThreadContext != ThreadContextHelper.UNDEFINED) {
            caller = ActivityUtils.findCallerFrame(completion, context, updateThreadContext);
        }
        else {
            caller = null;
        }
        try {
            this.completion.resumeWith(unwrap);
        }
        finally {
            // finally puts the thread's state back even if resumeWith throws; it is skipped only
            // when the caller frame's restoreThreadLocal returns false.
            if (caller == null || caller.restoreThreadLocal()) {
                ThreadContextHelper.restoreThreadContext(context, updateThreadContext);
            }
        }
    }
}
