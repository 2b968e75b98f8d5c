package unnamed;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * The activity side of an action menu (appcompat AppCompatDelegateImpl's action-menu presenter
 * callback role, package-private in the library): its window, and closing the menu's panel.
 */
public abstract class MenuDecorHost {
    public Window window;

    public abstract void closeMenu(MenuBuilder menuBuilder);
}
