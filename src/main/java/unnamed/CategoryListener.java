/*
 * Routes list and pull-to-refresh events back to the owning SearchFragment. A position change is
 * posted to run later on the fragment's list view, and a refresh runs the fragment's search again.
 */
package unnamed;

public final class CategoryListener implements AdTracker, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    public final SearchFragment owner;

    public CategoryListener(SearchFragment searchTagFragment) {
        this.owner = searchTagFragment;
    }

    @Override
    public void onPositionChanged(int i) {
        this.owner.listTag.post(new TaskRunnable(i, 8, this));
    }

    @Override
    public void setBottomButtonVisible(boolean z) {
    }

    @Override
    public void onRefresh() {
        SearchFragment searchTagFragment = this.owner;
        String str = searchTagFragment.categoryName;
        searchTagFragment.performSearch();
    }
}
