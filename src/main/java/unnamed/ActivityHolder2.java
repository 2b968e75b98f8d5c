/*
 * Holds one full-screen activity reference, set once in the constructor.
 */
package unnamed;

import com.ui.activity.FullScreenActivity;

public final class ActivityHolder2 {
    public final FullScreenActivity activity;

    public ActivityHolder2(FullScreenActivity activity) {
        this.activity = activity;
    }
}
