package unnamed;

import androidx.appcompat.widget.LinearLayoutCompat;

public abstract class BaseLinearLayout extends LinearLayoutCompat implements androidx.appcompat.view.CollapsibleActionView {
    /**
     * Passes a null context and null attributes to LinearLayoutCompat.
     */
    protected BaseLinearLayout() {
        super(null, null);
    }
}
