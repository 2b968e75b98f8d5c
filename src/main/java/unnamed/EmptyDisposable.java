package unnamed;

/**
 * The Disposable the schedulers return when nothing was scheduled (rx EmptyDisposable role):
 * disposing it does nothing.
 */
public enum EmptyDisposable implements Disposable {
    INSTANCE;

    @Override
    public void dispose() {
    }
}
