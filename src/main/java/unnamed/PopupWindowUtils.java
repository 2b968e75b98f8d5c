/*
 * Static helper that passes canOutsideTouchable unchanged to PopupWindow.setTouchModal.
 */
package unnamed;

import android.widget.PopupWindow;

public abstract class PopupWindowUtils {
    public static void setTouchModal(PopupWindow popupWindow, boolean canOutsideTouchable) {
        popupWindow.setTouchModal(canOutsideTouchable);
    }
}
