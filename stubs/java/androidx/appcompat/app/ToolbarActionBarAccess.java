// Access to package-private members of the served appcompat 1.6.1 ToolbarActionBar (not public API): its menu
// invalidator body (rebuild the options menu through the window callback), which the app's flattened copy
// (SwitchRunnable kind 2) inlines.
package androidx.appcompat.app;

public final class ToolbarActionBarAccess {
    private ToolbarActionBarAccess() {
    }

    /** Clears and refills the toolbar's options menu (ToolbarActionBar.populateOptionsMenu). */
    public static void populateOptionsMenu(ActionBar actionBar) {
        ((ToolbarActionBar) actionBar).populateOptionsMenu();
    }
}
