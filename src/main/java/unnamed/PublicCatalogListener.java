package unnamed;

/** A background page's guest session answer: the page asked again; see GuestSessionListener. */
public final class PublicCatalogListener extends GuestSessionListener {
    public PublicCatalogListener(BackgroundListFragment2 fragment) {
        super(fragment, fragment::fetchCatalogBackgrounds, null);
    }
}
