/*
 * Attach-state listener whose behaviour and target type depend on mode. Mode 1 waits for its
 * target view to attach, then unregisters itself and notifies ViewCompat. Modes 0 and 2 remove a
 * holder's global layout listener on detach and unregister themselves, while any other mode
 * dismisses a DialogHolder's popup on detach. Attach events in modes other than 1, and detach
 * events in mode 1, do nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.WeakHashMap;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    public final int mode;

    public final Object target;

    public ViewAttachListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (mode) {
            case 0:
                {
                    break;
                }
            case 1:
                {
                    View view2 = (View) target;
                    // Unregisters from the target view rather than the view passed in, so the
                    // attach is handled only once when this listener was added to that target.
                    view2.removeOnAttachStateChangeListener(this);
                    WeakHashMap viewMap = ViewRegistry.views;
                    ViewCompat.onViewAttached(view2);
                    break;
                }
            default:
                break;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (mode) {
            case 0:
                {
                    ViewTreeHolder viewTreeHolder = (ViewTreeHolder) target;
                    ViewTreeObserver viewTreeObserver = viewTreeHolder.treeObserver;
                    // With a null observer the removal is skipped, but this listener still
                    // unregisters itself.
                    if (viewTreeObserver != null) {
                        // a dead observer can no longer remove listeners, so use the view's current one
                        if (!viewTreeObserver.isAlive()) {
                            viewTreeHolder.treeObserver = view.getViewTreeObserver();
                        }
                        viewTreeHolder.treeObserver.removeGlobalOnLayoutListener(viewTreeHolder.layoutListener);
                    }
                    view.removeOnAttachStateChangeListener(this);
                    return;
                }
            case 1:
                {
                    break;
                }
            case 2:
                {
                    // Same cleanup as mode 0, applied to a PopupHolder2 holder.
                    PopupHolder2 popupHolder = (PopupHolder2) target;
                    ViewTreeObserver viewTreeObserver = popupHolder.treeObserver;
                    if (viewTreeObserver != null) {
                        if (!viewTreeObserver.isAlive()) {
                            popupHolder.treeObserver = view.getViewTreeObserver();
                        }
                        popupHolder.treeObserver.removeGlobalOnLayoutListener(popupHolder.layoutListener);
                    }
                    view.removeOnAttachStateChangeListener(this);
                    break;
                }
            // Any other mode dismisses the popup on every detach and stays registered, since it
            // never removes itself.
            default:
                ((DialogHolder) target).popup.dismiss();
        }
    }
}
