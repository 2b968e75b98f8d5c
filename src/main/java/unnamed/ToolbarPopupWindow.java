/*
 * Dropdown whose popups report item hover and press back to it, and it forwards each event to
 * delegateListener when one is set. It also looks up PopupWindow's declared setTouchModal(boolean)
 * once by reflection, at class load.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

public final class ToolbarPopupWindow extends DropDownBase implements HoverListener {
    public static final Method setTouchModalMethod;
    public HoverListener delegateListener;

    static {
        Method method;
        try {
            int i = Build.VERSION.SDK_INT;
            // On SDK 29 and above no lookup is tried and the field stays null; a failed lookup on
            // older SDKs also gives null, so any use must check for null.
            if (i > 28) {
                method = null;
            }
            else {
                Class[] type = new Class[] { Boolean.TYPE };
                Class<PopupWindow> class1 = PopupWindow.class;
                method = class1.getDeclaredMethod("setTouchModal", type);
            }
        } catch(NoSuchMethodException unused) {
            method = null;
        }
        setTouchModalMethod = method;
    }

    public ToolbarPopupWindow(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }

    @Override
    public final void onItemHover(MenuBuilder menuBuilder, MenuItem menuItem) {
        HoverListener hoverListener = this.delegateListener;
        // With no delegate, hover and press events are dropped.
        if(hoverListener != null) {
            hoverListener.onItemHover(menuBuilder, menuItem);
        }
    }

    @Override
    public final void onItemPressed(MenuBuilder menuBuilder, MenuItemData menuItemData) {
        HoverListener hoverListener = this.delegateListener;
        if(hoverListener == null) {
            return;
        }
        hoverListener.onItemPressed(menuBuilder, menuItemData);
    }

    @Override
    public final MenuPopup createPopup(Context context, boolean z) {
        HoverPopupWindow hoverPopupWindow = new HoverPopupWindow(context, z);
        // Registering this window as the hover listener routes the new popup's events through the
        // two forwarding methods above.
        hoverPopupWindow.setHoverListener(this);
        return hoverPopupWindow;
    }
}
