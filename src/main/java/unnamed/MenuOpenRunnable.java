package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Posted 200 ms after the pointer rests on a menu item (DispatchHolder.onItemHoverEnter): the menu
 * shown after the hovered one is closed, then the item's submenu is opened when it has one.
 */
public final class MenuOpenRunnable implements Runnable {
    public final DispatchHolder owner;
    public final MenuEntry next;
    public final MenuItem item;
    public final MenuBuilder menu;
    public final int kind;

    public MenuOpenRunnable(DispatchHolder owner, MenuEntry next, MenuItem item, MenuBuilder menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        ViewTreeHolder holder = (ViewTreeHolder) this.owner.payload;
        if (this.next != null) {
            holder.shouldCloseImmediately = true;
            this.next.menu.close(false);
            holder.shouldCloseImmediately = false;
        }
        if (this.item.isEnabled() && this.item.hasSubMenu()) {
            // 4 is Menu.FLAG_PERFORM_NO_CLOSE.
            this.menu.performItemAction(this.item, 4);
        }
    }
}
