/*
 * Animation listener whose kind chooses the target type and the reaction. Kinds 0 and 1 show an
 * action mode view: on start the view becomes visible, and on end it gets full alpha and its fade
 * animator is dropped. Any other kind handles the end of hiding the view. It hides the view,
 * dismisses its popup or refreshes insets, kills the mode, drops the animator and requests insets
 * on subDecor.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.WeakHashMap;

public final class ViewAnimatorListener2 extends FileUtils {
    public final int kind;
    public final Object target;

    public ViewAnimatorListener2(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationStart() {
        Object target = this.target;
        switch (kind) {
            case 0:
                ((ShowActionModeTask) target).host.modeView.setVisibility(0);
                return;
            case 1:
                {
                    ActionModeDelegate c = (ActionModeDelegate) target;
                    c.modeView.setVisibility(0);
                    // Kind 1 also asks the parent view to reapply window insets once the mode view
                    // becomes visible.
                    if (c.modeView.getParent() instanceof View) {
                        View parent = (View) c.modeView.getParent();
                        WeakHashMap tags = xj0.a;
                        ViewCompatHelper.requestApplyInsets(parent);
                    }
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd() {
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    ShowActionModeTask owner = (ShowActionModeTask) target;
                    owner.host.modeView.setAlpha(1.0F);
                    ActionModeDelegate holder = owner.host;
                    // Detaching the listener before clearing the field means this object gets no
                    // further callbacks from that animator.
                    holder.fadeAnimator.setListener(null);
                    holder.fadeAnimator = null;
                    return;
                }
            case 1:
                {
                    ActionModeDelegate c = (ActionModeDelegate) target;
                    c.modeView.setAlpha(1.0F);
                    c.fadeAnimator.setListener(null);
                    c.fadeAnimator = null;
                    return;
                }
            default:
                {
                    // Visibility 8 is View.GONE. When a popup is present it is dismissed;
                    // otherwise insets are requested on the parent.
                    CustomTabsLauncher launcher = (CustomTabsLauncher) target;
                    ((ActionModeDelegate) launcher.owner).modeView.setVisibility(8);
                    ActionModeDelegate holder = (ActionModeDelegate) launcher.owner;
                    PopupWindow window = holder.modePopup;
                    if (window != null) {
                        window.dismiss();
                    } else if (holder.modeView.getParent() instanceof View) {
                        View parent = (View) holder.modeView.getParent();
                        WeakHashMap tags = xj0.a;
                        ViewCompatHelper.requestApplyInsets(parent);
                    }
                    holder.modeView.killMode();
                    holder.fadeAnimator.setListener(null);
                    holder.fadeAnimator = null;
                    ViewGroup group = holder.subDecor;
                    WeakHashMap tags = xj0.a;
                    // Insets are requested again on subDecor after the mode has been killed.
                    ViewCompatHelper.requestApplyInsets(group);
                    return;
                }
        }
    }
}
