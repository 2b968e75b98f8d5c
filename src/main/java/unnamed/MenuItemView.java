package unnamed;

/**
 * A view bound to one MenuItemImpl, which getItemData returns.
 */
public interface MenuItemView {
    androidx.appcompat.view.menu.MenuItemImpl getItemData();

    void initialize(androidx.appcompat.view.menu.MenuItemImpl menuItemData, int i);
}
