package unnamed;

import com.ui.audiovideoeditor.activity.FilterVideoActivity;

/** The filter screen as SurfaceRenderer's host (SwitchRunnable kind 9): it plays its video on the surface. */
public abstract class SurfaceCallback {
    public FilterVideoActivity activity;
}
