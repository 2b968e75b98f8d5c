package unnamed;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * Role of appcompat's ToolbarActionBar in TaggedHolder2.onMenuModeChange (its menu-builder
 * callback): the toolbar behind the decor wrapper and the window callback. Nothing in the program
 * builds it.
 */
public abstract class ToolbarController {
    public DecorToolbar decorToolbar;
    public Window.Callback windowCallback;

    /** The decor wrapper around the toolbar. */
    public static class DecorToolbar {
        public Toolbar toolbar;
    }
}
