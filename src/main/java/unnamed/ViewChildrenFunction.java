/*
 * Kotlin one-argument lambda, shared as INSTANCE, that maps a View to an iterator over its child
 * views when it is a ViewGroup and to null otherwise; the Object overload casts and delegates.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

public final class ViewChildrenFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ViewChildrenFunction INSTANCE = new ViewChildrenFunction();

    public ViewChildrenFunction() {
        super(1);
    }

    public final Iterator<View> invoke(View obj) {
        return obj instanceof ViewGroup ? androidx.core.view.ViewGroupKt.iterator((ViewGroup) obj) : null;
    }

    @Override
    public Object invoke(Object var1) {
        return this.invoke((View) var1);
    }
}
