/*
 * Forwards to WindowInsetsCompatHelper.setViewTransitionVisibility, passing the int before the
 * view.
 */
package unnamed;

import android.view.View;

public abstract class ViewHelper {
    public static void setImportance(View view, int i) {
        WindowInsetsCompatHelper.setViewTransitionVisibility(i, view);
    }
}
