/*
 * Static helpers that set a PopupWindow's enter and exit transitions; the PopupWindow methods they
 * call exist from API level 23.
 */
package unnamed;

import android.transition.Transition;
import android.widget.PopupWindow;

public abstract class PopupWindowTransitions {

    public static void setEnterTransition(PopupWindow window, Transition transition) {
        window.setEnterTransition(transition);
    }

    public static void setExitTransition(PopupWindow window, Transition transition) {
        window.setExitTransition(transition);
    }
}
