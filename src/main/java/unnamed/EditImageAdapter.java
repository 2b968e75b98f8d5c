package unnamed;

import android.content.Context;

/**
 * The slide list of the image editor whose rows open an edit popup (ClickDispatcher kind 5; built
 * nowhere in the tree): clickEnabled gates repeated taps for 500 ms; a picked menu item goes to
 * listener.
 */
public abstract class EditImageAdapter {
    public Context context;
    public boolean clickEnabled = true;
    public ItemClickListener4 listener;
}
