package unnamed;

/**
 * Paged list host: a page-append tap, and whether the overlay (scroll-to-top button, loader) shows.
 */
public interface TagPresenter {
    void onPageAppend(int page);

    void setOverlayVisible(boolean visible);
}
