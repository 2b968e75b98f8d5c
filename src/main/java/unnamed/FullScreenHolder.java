/*
 * Holds a reference to a FullScreenActivity, set once at construction.
 */
package unnamed;

import com.ui.activity.FullScreenActivity;

public final class FullScreenHolder
{
    public final FullScreenActivity activity;
    
    public FullScreenHolder(final FullScreenActivity fullScreenActivity) {
        this.activity = fullScreenActivity;
    }
}
