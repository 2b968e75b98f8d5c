// Stand-in for marvhong VideoEffect's GlVideoView (not served): a GLSurfaceView that keeps the
// renderer (field a, the R8 name the app uses) but starts no GL thread, so it draws nothing
// (plain renderer stand-in); render mode, filter and surface events are accepted and ignored.
package com.marvhong.videoeffect;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

public class GlVideoView extends GLSurfaceView {
    public GLSurfaceView.Renderer a;

    public GlVideoView(Context context) {
        super(context);
    }

    public GlVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setRenderer(Renderer renderer) {
        a = renderer;
    }

    @Override
    public void setRenderMode(int renderMode) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void surfaceRedrawNeeded(SurfaceHolder holder) {
    }

    @Override
    public void surfaceRedrawNeededAsync(SurfaceHolder holder, Runnable finishDrawing) {
        finishDrawing.run();
    }

    public void setFilter(Object filter) {
    }
}
