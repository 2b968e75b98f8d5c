package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

public final class ViewChildrenFunction extends FunctionBase implements FunctionInvoke {
    public static final ViewChildrenFunction INSTANCE = new ViewChildrenFunction();

    public ViewChildrenFunction() {
        super(1);
    }

    public final Iterator<View> invoke(View obj) {
        // Only a ViewGroup gets an iterator. Any other View returns null, not an empty iterator.
        return obj instanceof ViewGroup ? new ViewIterator((ViewGroup) obj, 1) : null;
    }

    @Override
    public Object invoke(Object var1) {
        return this.invoke((View) var1);
    }
}
