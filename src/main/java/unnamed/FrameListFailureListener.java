package unnamed;

/** A frame catalog page's request failed (400: guest login, then the page); see CatalogPageErrorListener. */
public final class FrameListFailureListener extends CatalogPageErrorListener {
    public FrameListFailureListener(FrameListFragment3 fragment) {
        super(fragment, () -> fragment.progressIndicator, () -> fragment.activity, fragment::requestFrameList,
                fragment::requestCatalogList, error -> new FragmentErrorListener8(fragment).onErrorResponse(error));
    }
}
