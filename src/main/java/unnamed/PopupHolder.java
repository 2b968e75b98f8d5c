package unnamed;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * The action-menu side of an appcompat window delegate: the window callback told when the action
 * bar's menu (feature 108) opens or closes, and the bar whose popup menus are dismissed on close.
 */
public final class PopupHolder {
    public Window.Callback callback;
    public Toolbar view;
}
