package unnamed;

/** A background page's request failed (400: log in again); see CatalogPageErrorListener. */
public final class CatalogBackgroundsErrorListener extends CatalogPageErrorListener {
    public CatalogBackgroundsErrorListener(BackgroundListFragment2 fragment) {
        super(fragment, () -> fragment.progressIndicator, () -> fragment.hostActivity3, fragment::fetchCatalogBackgrounds,
                fragment::fetchPublicCatalog, error -> BackgroundListFragment2.showErrorState(fragment));
    }
}
