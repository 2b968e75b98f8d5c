package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Role of a tooltip/popup holder that R8 merged under one name: the anchor and popup shown as a
 * drop-down (SwitchRunnable kind 3), the popup dismissed on detach (ViewAttachListener), and the
 * host whose dialog the default kind of SwitchRunnable2 dismisses. Nothing in the program builds it.
 */
public abstract class DialogHolder {
    public View anchorView;
    public PopupWindow popupWindow;
    public PopupWindow popup;
    public Host host;

    /** The owner of the dialog. */
    public static class Host {
        public Dialog dialog;
    }
}
