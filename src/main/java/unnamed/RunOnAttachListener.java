/*
 * A one-shot attach listener. When the view is attached, it runs the rebind task of the binding
 * stored in the view's tag, then unregisters itself, so later attaches do nothing.
 */
package unnamed;

import android.view.View;

public final class RunOnAttachListener implements View.OnAttachStateChangeListener {
    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        DataBindingHolder binding = view != null ? (DataBindingHolder) view.getTag(LayoutIds2.dataBinding) : null;
        binding.rebindRunnable.run();
        view.removeOnAttachStateChangeListener(this);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
    }
}
