/*
 * Runnable that, when run, sets the activity's isClickEnabled flag to true, so clicks can be
 * re-enabled later.
 */
package unnamed;

import com.ui.videoeditor.activity.VideoEditorActivity;

public final class ActivityFlagSetter implements Runnable
{
    public final VideoEditorActivity activity;
    
    public ActivityFlagSetter(final VideoEditorActivity tutActivity) {
        this.activity = tutActivity;
    }
    
    @Override
    public final void run() {
        this.activity.isClickEnabled = true;
    }
}
