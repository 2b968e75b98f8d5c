package unnamed;

/**
 * The loader ObjectHandler.createLoader builds over a ClickDispatcher2 source.
 */
public final class DispatchLoader implements Loader {
    public final ClickDispatcher2 source;

    public DispatchLoader(ClickDispatcher2 source) {
        this.source = source;
    }
}
