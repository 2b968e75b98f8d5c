// Access to package-private state of the served appcompat 1.6.1 PopupMenu (not public API): the item
// click listener its menu callback forwards to, which the app's flattened copy of that callback
// (ObjectHandler.onMenuItemSelected) reads.
package androidx.appcompat.widget;

public final class PopupMenuAccess {
    private PopupMenuAccess() {
    }

    public static PopupMenu.OnMenuItemClickListener getOnMenuItemClickListener(PopupMenu popupMenu) {
        return popupMenu.mMenuItemClickListener;
    }
}
