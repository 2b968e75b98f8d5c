/*
 * Completion callback for a CoroutineOwner. On failure it publishes a FinalState carrying the
 * throwable to the owner's stateFlow. Failed or not, it then removes the owner's absolute file
 * path from the shared activeFiles collection while holding activeFilesLock.
 */
package unnamed;

public final class CacheEntryRemover extends LambdaBase implements Wu {
    final CoroutineOwner this$0;

    public CacheEntryRemover(CoroutineOwner owner) {
        super(1);
        this.this$0 = owner;
    }

    @Override
    public Object invoke(Object value) {
        invoke((Throwable) value);
        return UnitValue.INSTANCE;
    }

    public final void invoke(Throwable th) {
        if (th != null) {
            this.this$0.stateFlow.setValue(new FinalState(th));
        }
        Object obj = CoroutineOwner.activeFilesLock;
        CoroutineOwner owner = this.this$0;
        synchronized (obj) {
            CoroutineOwner.activeFiles.remove(owner.getFile().getAbsolutePath());
        }
    }
}
