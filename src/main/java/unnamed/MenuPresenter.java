/*
 * Contract for a presenter that shows a MenuBuilder: it is initialised for a menu, refreshes its
 * view, handles submenus, expands and collapses item action views, and saves and restores its
 * state as a Parcelable.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;

public interface MenuPresenter {
    void onCloseMenu(MenuBuilder menuBuilder, boolean closing);

    void updateMenuView(boolean cleared);

    boolean collapseItemActionView(MenuBuilder menuBuilder, MenuItemData item);

    boolean expandItemActionView(MenuBuilder menuBuilder, MenuItemData item);

    int getId();

    boolean onSubMenuSelected(SubMenuBuilder subMenu);

    void initForMenu(Context context, MenuBuilder menuBuilder);

    boolean flagActionItems();

    Parcelable onSaveInstanceState();

    void onRestoreInstanceState(Parcelable parcelable);

    void setCallback(MenuCallback callback);
}
