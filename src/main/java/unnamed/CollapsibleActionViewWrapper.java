/*
 * Wraps a platform CollapsibleActionView in a FrameLayout so it can act as an AppCompat
 * CollapsibleActionView; the view becomes the only child, and expand and collapse calls are
 * forwarded to it.
 */
package unnamed;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public final class CollapsibleActionViewWrapper extends FrameLayout implements androidx.appcompat.view.CollapsibleActionView {
    public final CollapsibleActionView actionView;

    public CollapsibleActionViewWrapper(View view) {
        super(view.getContext());
        // The cast throws ClassCastException unless the view implements the platform interface.
        this.actionView = (CollapsibleActionView) view;
        addView(view);
    }

    @Override
    public void onActionViewExpanded() {
        this.actionView.onActionViewExpanded();
    }

    @Override
    public void onActionViewCollapsed() {
        this.actionView.onActionViewCollapsed();
    }
}
