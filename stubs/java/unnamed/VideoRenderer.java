package unnamed;

import android.graphics.SurfaceTexture;

/**
 * Stand-in for the video-effect library's preview callback (marvhong VideoEffect, not served): told
 * when the preview surface texture exists, so a player can draw into it. Every method is optional.
 */
public abstract class VideoRenderer {
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture) {
    }
}
