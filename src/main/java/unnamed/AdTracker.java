package unnamed;

/**
 * Scroll callbacks of the paged lists: the list asks its owner for the next page (the position is
 * the offset or page the owner passes on), and tells it whether the scroll-to-top button should
 * show.
 */
public interface AdTracker {
    void onPositionChanged(int position);

    void setBottomButtonVisible(boolean visible);
}
