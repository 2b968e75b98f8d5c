package unnamed;

/**
 * {@link StateObserver} which is added to a {@link Lifecycle2} to allow an
 * {@link BackCallback} with Lifecycle-aware enabled state.
 */
public final class LifecycleBackPressedObserver implements StateObserver, Cancellable {

    public final BackPressedDispatcher dispatcher;
    public final Lifecycle2 lifecycle;
    public final BackCallback backCallback;
    public BackCancellable cancellable;

    /**
     * Create a new {@link StateObserver} that adds the provided
     * {@code onBackPressedCallback} to the provided {@link BackPressedDispatcher}.
     *
     * @param _dispatcher The provided {@link BackPressedDispatcher} to add
     *                    the {@code onBackPressedCallback} to.
     * @param _lifecycle The registered {@link Lifecycle2} that controls when
     *                            the {@code onBackPressedCallback} is active.
     * @param backCallback The callback added to the dispatcher while the lifecycle is started.
     */
    public LifecycleBackPressedObserver(
        final BackPressedDispatcher _dispatcher,
        final Lifecycle2 _lifecycle,
        final BackCallback backCallback
    ) {
        // All fields are assigned before addObserver, so a callback that arrives during
        // registration sees them set.
        ArgChecks.checkNotNull(_lifecycle, "lifecycle");
        dispatcher = _dispatcher;
        lifecycle = _lifecycle;
        this.backCallback = backCallback;
        _lifecycle.addObserver(this);
    }

    @Override
    public final void cancel() {
        lifecycle.removeObserver(this);
        backCallback.cancellables.remove(this);
        if (cancellable != null) {
            cancellable.cancel();
        }
        cancellable = null;
    }

    @Override
    public final void onStateChanged(final LifecycleProvider source, final LifecycleEvent event) {
        // Each ON_START appends the callback to the tail of the dispatcher's list and stores a
        // fresh cancellable, and ON_STOP cancels it. The callback is therefore registered only
        // between start and stop, and ON_DESTROY detaches completely.
        if (event == LifecycleEvent.ON_START) {
            final BackPressedDispatcher dispatcher2 = dispatcher;
            final BackCallback onBackPressedCallback = backCallback;
            ArgChecks.checkNotNull(onBackPressedCallback, "onBackPressedCallback");
            dispatcher2.callbacks.addLast(onBackPressedCallback);
            final BackCancellable cancellable = new BackCancellable(dispatcher2, onBackPressedCallback);
            onBackPressedCallback.cancellables.add(cancellable);
            // The enabled state is recomputed only after the callback has been added, so that it
            // includes the new callback.
            dispatcher2.updateEnabledState();
            onBackPressedCallback.enabledChangedCallback = new DispatcherCallbackFunction(dispatcher2);
            this.cancellable = cancellable;
        } else if (event == LifecycleEvent.ON_STOP) {
            if (cancellable != null) {
                cancellable.cancel();
            }
        } else if (event == LifecycleEvent.ON_DESTROY) {
            cancel();
        }
    }
}
