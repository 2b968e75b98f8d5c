package unnamed;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

/**
 * Surface listener of VideoTimelineEditor's preview view: once the surface exists the first frame
 * is rendered on the render thread; when it goes away playback stops.
 */
public final class PreviewSurfaceListener implements TextureView.SurfaceTextureListener {
    public final VideoTimelineEditor timeline;
    public final int fps;
    public final int bufferSize;

    public PreviewSurfaceListener(VideoTimelineEditor timeline, int fps, int bufferSize) {
        this.timeline = timeline;
        this.fps = fps;
        this.bufferSize = bufferSize;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        timeline.refreshPreview();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        timeline.refreshPreview();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        timeline.stopPlayback(fps, bufferSize);
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
