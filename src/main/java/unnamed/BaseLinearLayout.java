/*
 * Abstract LinearLayoutCompat base that also implements CollapsibleActionView, leaving the expand
 * and collapse callbacks to subclasses.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

public abstract class BaseLinearLayout extends LinearLayoutCompat implements androidx.appcompat.view.CollapsibleActionView {
    /**
     * Passes the subclass's context and attributes to LinearLayoutCompat.
     */
    protected BaseLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
