package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Layout listener by kind. Kind 0: SearchFragment's root view — while the soft keyboard covers
 * the screen (the visible frame is more than a quarter shorter than the root view) the banner
 * container is hidden; when it closes the banner shows again for users without a purchase (only a
 * banner this listener hid: a container the banner's no-fill answer hid stays hidden).
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object owner;
    public final View view;
    public boolean hiddenForKeyboard;

    public GlobalLayoutListener(int kind, Object owner, View view) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        if (this.kind != 0) {
            return;
        }
        SearchFragment f = (SearchFragment) this.owner;
        if (f.frameLayout == null || this.view == null || !f.isAdded()) {
            return;
        }
        Rect visible = new Rect();
        this.view.getWindowVisibleDisplayFrame(visible);
        int rootHeight = this.view.getRootView().getHeight();
        boolean keyboardShown = rootHeight > 0 && (rootHeight - visible.height()) > rootHeight / 4;
        if ((keyboardShown || AppPreferences.getInstance().isPurchased()) && f.frameLayout.getVisibility() == View.VISIBLE) {
            f.frameLayout.setVisibility(View.GONE);
            this.hiddenForKeyboard = true;
        } else if (!keyboardShown && !AppPreferences.getInstance().isPurchased() && this.hiddenForKeyboard) {
            f.frameLayout.setVisibility(View.VISIBLE);
            this.hiddenForKeyboard = false;
        }
    }
}
