/*
 * Records a floating action menu's open state when run: kind 0 sets isOpened to true, and every
 * other kind sets it to false.
 */
package unnamed;

import com.ui.view.fab.FloatingActionMenu;

public final class FabMenuStateSetter implements Runnable {
    public final int kind;
    public final FloatingActionMenu menu;

    public FabMenuStateSetter(FloatingActionMenu menu, int kind) {
        this.kind = kind;
        this.menu = menu;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                menu.isOpened = true;
                menu.getClass();
                return;
            default:
                menu.isOpened = false;
                menu.getClass();
                return;
        }
    }
}
