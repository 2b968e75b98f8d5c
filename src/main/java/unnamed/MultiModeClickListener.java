/*
 * Routes a view click to one of three callbacks, chosen by a mode fixed at construction. obj1 is
 * the owner whose listener is looked up, and obj2 is the payload handed to that listener. Both are
 * cast only when a click happens, so they must match the mode or onClick throws
 * ClassCastException.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import java.io.Serializable;

public final class MultiModeClickListener implements View.OnClickListener {

    public final Object obj1;
    public final Object obj2;
    // Selects which of the click actions below runs
    public final int mode;

    public MultiModeClickListener(Object obj1, Serializable obj2, int mode) {
        this.mode = mode;
        this.obj1 = obj1;
        this.obj2 = obj2;
    }

    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0: {
                // Forwards the home action item to the window callback only when a callback is set
                // and the holder is enabled.
                var menuHolder = (MenuHolder) obj1;
                Window.Callback callback = menuHolder.callback;
                if (callback != null && menuHolder.enabled) {
                    callback.onMenuItemSelected(0, (androidx.appcompat.view.menu.ActionMenuItem) obj2);
                }
                break;
            }
            case 1: {
                var optionsFragment = (OptionsFragment) obj1;
                ItemClickListener4 listener = optionsFragment.itemClickListener;
                if (listener != null) {
                    var themesnew = (TransitionTheme) obj2;
                    // The theme's transition id is unboxed and passed as the first argument, next
                    // to the theme itself.
                    listener.onItemClick(themesnew.getTransitionId().intValue(), themesnew);
                }
                break;
            }
            default: {
                // Any mode other than 0 or 1 lands here, so the adapter's host must be a
                // RatioListener or null.
                var multiTypeOptionsAdapter = (MultiTypeOptionsAdapter) obj1;
                var adjustCallback = (RatioListener) multiTypeOptionsAdapter.host;
                if (adjustCallback != null) {
                    var imageAspectRatio = (RatioOption) obj2;
                    float mulX = imageAspectRatio.getMulX();
                    float mulY = imageAspectRatio.getMulY();
                    imageAspectRatio.getRatio();
                    adjustCallback.onRatioChanged(mulX, mulY, imageAspectRatio.getNo());
                }
                break;
            }
        }
    }
    /**
     * Shortcut for mode 0 that builds an action item with android.R.id.home as its id, using the
     * holder view's context and the holder's options.
     */
    public MultiModeClickListener(MenuHolder menuHolder) {
        this.mode = 0;
        this.obj1 = menuHolder;
        this.obj2 = new androidx.appcompat.view.menu.ActionMenuItem(menuHolder.view.getContext(), 0, android.R.id.home, 0, 0, menuHolder.options);
    }
}
