package unnamed;

import android.app.Activity;
import android.view.View;

/** A screen going full screen (DelayedAction kind 28 hides the status bar and action bar). Built nowhere in the first commit. */
public class FullscreenHolder {
    public Activity activity;
    public View decorView;
}
