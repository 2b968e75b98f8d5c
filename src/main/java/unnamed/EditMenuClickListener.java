package unnamed;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

/**
 * Menu pick of EditImageAdapter's row popup (menu_edit_image): reported to the adapter's listener
 * as onItemClick(anchor row view, menu item id).
 */
public final class EditMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final ClickDispatcher dispatcher;
    public final View anchor;

    public EditMenuClickListener(ClickDispatcher dispatcher, View anchor) {
        this.dispatcher = dispatcher;
        this.anchor = anchor;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        EditImageAdapter adapter = (EditImageAdapter) this.dispatcher.owner;
        if (adapter.listener != null) {
            adapter.listener.onItemClick(this.anchor, item.getItemId());
        }
        return true;
    }
}
