package unnamed;

/**
 * Scroll/paging callbacks of a paged template list (SampleTemplateAdapter → HomeFeaturedSearchActivity):
 * the page row's tap (onPageAppendClick, as ItemListener) and whether the "scroll to top" button
 * should show.
 */
public interface ListScrollListener extends ItemListener {
    void showScrollTopButton(boolean show);
}
