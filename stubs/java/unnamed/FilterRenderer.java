package unnamed;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the video-effect library's preview renderer (marvhong VideoEffect, not served): the
 * GLSurfaceView.Renderer that would draw the video through the filter. The stand-in view runs no
 * GL thread, so these callbacks do nothing.
 */
public class FilterRenderer implements GLSurfaceView.Renderer {
    public GlFilter filter;
    public final VideoRenderer videoRenderer;

    public FilterRenderer(GlFilter filter, VideoRenderer videoRenderer) {
        this.filter = filter;
        this.videoRenderer = videoRenderer;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }
}
