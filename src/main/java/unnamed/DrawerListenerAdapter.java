/*
 * Gives DrawerLayout listeners empty slide and state-change callbacks, so a subclass only has to
 * implement the open and close events.
 */
package unnamed;

import android.view.View;

public abstract class DrawerListenerAdapter implements androidx.drawerlayout.widget.DrawerLayout.DrawerListener {
    public void onDrawerSlide(View view, float f) {
    }

    public void onDrawerStateChanged(int i) {
    }
}
