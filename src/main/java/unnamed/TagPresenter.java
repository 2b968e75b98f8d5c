package unnamed;

/**
 * Paged list host: whether the overlay (scroll-to-top button) shows, and a request to load the
 * content again.
 */
public interface TagPresenter {
    void setOverlayVisible(boolean visible);

    void refreshContent();
}
