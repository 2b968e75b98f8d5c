package unnamed;

/**
 * The Templates tab (CategoryFragment2) as the screen of the Application's category sync
 * (CategoryManager.holder): after a sync CategorySyncListener rebuilds the tab's categories from
 * the stored list and reloads page 1 of the selected feed.
 */
public final class FeedSyncScreen extends CategoryScreen {
    public final CategoryFragment2 fragment;

    public FeedSyncScreen(CategoryFragment2 fragment) {
        this.fragment = fragment;
        this.categoryItems = fragment.categoryList;
    }

    @Override
    public void reloadCategories() {
        if (this.fragment.isAdded()) {
            this.fragment.populateCategories();
        }
    }

    @Override
    public void refreshContent() {
        if (this.fragment.isAdded()) {
            this.fragment.reloadTemplates();
        }
    }

    @Override
    public void onLoadFailed() {
        if (this.fragment.isAdded()) {
            this.fragment.showNoInternetState();
        }
    }
}
