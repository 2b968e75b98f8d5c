package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

/**
 * Role of appcompat's popup-menu internals that R8 merged under one name: the drop-down list's
 * hover resolve (SwitchRunnable2 kind 21: anchorView cleared, drawable state refreshed) and the
 * overflow popup's tryShow (TaskRunnable3: isReady, contentView, show). Nothing in the program
 * builds them; the served appcompat runs its own.
 */
public abstract class MenuPopup extends ListView {
    public Object anchorView;
    public View contentView;

    public MenuPopup(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }

    public abstract boolean isReady();

    public abstract void show(int x, int y, boolean useOffsets, boolean showTitle);
}
