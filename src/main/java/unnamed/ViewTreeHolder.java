package unnamed;

import android.os.Handler;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

/**
 * State of a cascading menu popup (appcompat CascadingMenuPopup role, private in the library): the
 * handler that opens submenus on hover, the menus shown (MenuEntry, outermost first), the flag set
 * while a submenu is closed for the next one, and the view-tree observer with its layout listener.
 */
public class ViewTreeHolder {
    public final Handler handler = new Handler(android.os.Looper.getMainLooper());
    public final ArrayList entries = new ArrayList();
    public boolean shouldCloseImmediately;
    public ViewTreeObserver treeObserver;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
}
