/*
 * Abstract horizontal scroll view that subclasses must also make handle AdapterView item selection
 * events.
 */
package unnamed;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

public abstract class SelectableScrollView extends HorizontalScrollView implements AdapterView.OnItemSelectedListener {
    protected SelectableScrollView(Context context) {
        super(context);
    }
}
