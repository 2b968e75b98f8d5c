package unnamed;

/** BackgroundCategoryFragment's guest session answer: the catalogs asked again; see GuestSessionListener. */
public final class CatalogSuccessListener2 extends GuestSessionListener {
    public CatalogSuccessListener2(BackgroundCategoryFragment fragment) {
        super(fragment, () -> fragment.loadCatalogs(Boolean.TRUE), null);
    }
}
