package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Role of appcompat's ActionMenuPresenter for its open-overflow runnable (TaskRunnable3 kind 0):
 * the menu, the menu view the popup anchors to, the overflow popup once shown and the posted task.
 * Its fields are private in the library; nothing in the program builds kind 0.
 */
public abstract class ResponseSource {
    public MenuBuilder menuBuilder;
    public Object anchorView;
    public MenuPopup pendingPopup;
    public Object pendingTask;

    // ---- DispatchHolder kind 2: the presenter's popup callback ----
    /** The presenter's own callback, told of submenus opened and menus closed. */
    public androidx.appcompat.view.menu.MenuPresenter.Callback callback;
    /** Item id of the submenu opened last. */
    public int selectedSubMenuItemId;
}
