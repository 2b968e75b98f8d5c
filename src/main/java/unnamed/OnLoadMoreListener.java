package unnamed;

/**
 * Paged lists: asks the owner for the given page. The flag is the owner's own (refresh, search
 * or network call) and is passed back unchanged.
 */
public interface OnLoadMoreListener {
    void onLoadMore(int page, Boolean flag);
}
