package unnamed;

import android.graphics.SurfaceTexture;

/**
 * Role type of SwitchRunnable kind 9: the filter preview's GL renderer once its SurfaceTexture
 * exists, and the host told of it. Nothing in the program builds kind 9.
 */
public abstract class SurfaceRenderer {
    public SurfaceCallback host;
    public SurfaceTexture surfaceTexture;
}
