package unnamed;

import android.view.View;
import android.view.Window;

/**
 * Role of appcompat's ToolbarWidgetWrapper for MultiModeClickListener mode 0 (the toolbar's
 * navigation item): the window callback told of the click, whether the menu is prepared, the
 * toolbar view and the item's title. Nothing in the program builds mode 0.
 */
public abstract class MenuHolder {
    public Window.Callback callback;
    public boolean enabled;
    public View view;
    public CharSequence options;
}
