package unnamed;

/**
 * A view bound to one MenuItemData, which getItemData returns.
 */
public interface MenuItemView {
    MenuItemData getItemData();

    void initialize(MenuItemData menuItemData, int i);
}
