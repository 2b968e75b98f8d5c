package unnamed;

/** A background page's images (CatalogResponse4) fill its grid; see CatalogPageListener. */
public final class CatalogBackgroundsListener extends CatalogPageListener {
    public CatalogBackgroundsListener(BackgroundListFragment2 fragment) {
        super(fragment, () -> fragment.progressIndicator, () -> fragment.hostActivity3, fragment.items, () -> fragment.adapter,
                () -> BackgroundListFragment2.showEmptyState(fragment));
    }
}
