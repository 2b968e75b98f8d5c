package unnamed;

import java.util.ArrayList;

/**
 * A screen that lists the synced template categories (see CategorySyncCallback).
 */
public abstract class CategoryScreen {
    public ArrayList categoryItems;

    public abstract void reloadCategories();

    public abstract void refreshContent();

    /** A sync request failed (AuthErrorListener). */
    public abstract void onLoadFailed();
}
