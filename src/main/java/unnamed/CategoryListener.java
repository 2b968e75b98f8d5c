package unnamed;

public final class CategoryListener implements AdTracker, CategoryCallback {
    public final SearchTagFragment owner;

    public CategoryListener(SearchTagFragment searchTagFragment) {
        this.owner = searchTagFragment;
    }

    @Override
    public void onTagClick(int i) {
        // Tag clicks are posted to the tag list, so handling runs later on the UI thread rather
        // than inside the click callback.
        this.owner.listTag.post(new TaskRunnable(i, 8, this));
    }

    @Override
    public void onVisibilityChanged(boolean z) {
    }

    @Override
    public void onSearch() {
        SearchTagFragment searchTagFragment = this.owner;
        String str = searchTagFragment.categoryName;
        searchTagFragment.performSearch();
    }
}
