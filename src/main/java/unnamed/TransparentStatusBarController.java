/*
 * Switches the window's system bars between a transparent style and the default style through
 * WindowCompat's flag helpers.
 */
package unnamed;

import android.view.Window;

public final class TransparentStatusBarController extends WindowCompat {

    @Override
    public final void setSystemBarsTransparent(boolean z) {
        // true clears window flag 134217728, adds the top-bit window flag and adds system UI flag
        // 16. false only removes flag 16 and leaves the window flags as they are.
        if (z) {
            Window window = this.window;
            window.clearFlags(134217728);
            window.addFlags(Integer.MIN_VALUE);
            addSystemUiFlag(16);
        } else {
            clearSystemUiFlag(16);
        }
    }

    public TransparentStatusBarController(Window window, SharedDelegate setSystemBarsTransparent) {
        super(window, setSystemBarsTransparent);
    }
}
