package unnamed;

/**
 * Screen registered with a CategoryManager sync (CategoryManager.holder): after a sync
 * CategorySyncListener reloads the screen's categories (when changed or still empty) and
 * refreshes it.
 */
public final class CategorySyncCallback {
    public final CategoryScreen screen;

    public CategorySyncCallback(CategoryScreen screen) {
        this.screen = screen;
    }
}
