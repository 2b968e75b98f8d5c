package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * One menu shown by a cascading popup (appcompat CascadingMenuPopup's private CascadingMenuInfo
 * role): the menu of that level.
 */
public class MenuEntry {
    public MenuBuilder menu;
}
