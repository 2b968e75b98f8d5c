package unnamed;

/** FrameListFragment2's catalog request failed (400: a guest token first); see CatalogPageErrorListener. */
public final class CatalogContentErrorListener extends CatalogPageErrorListener {
    public CatalogContentErrorListener(FrameListFragment2 fragment) {
        super(fragment, () -> fragment.progressText, () -> fragment.activity, fragment::fetchFrameList,
                fragment::fetchFrameCatalog, error -> FrameListFragment2.updateErrorState(fragment));
    }
}
