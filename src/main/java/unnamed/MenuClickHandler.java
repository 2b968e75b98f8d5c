package unnamed;

import android.view.MenuItem;

/**
 * Click on a popup/option menu item; the handler reads the item id (no consumed flag).
 */
public interface MenuClickHandler {
    void onMenuItemClick(MenuItem item);
}
