// Stand-in for androidx.databinding:databinding-runtime (not served): ViewDataBinding, the base of
// the binding classes generated for <layout> files. It keeps the bound root view.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }
}
