package com.ui.videoeditor.previewView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * The new editor's preview surface. VideoPreviewManager draws the slideshow frame for the current
 * position into it once its SurfaceTexture is available (the device's renderer; there is no
 * surface under a JVM test, and the preview then simply stays empty).
 */
public class IEPreviewView extends TextureView implements unnamed.PreviewTarget {
    public IEPreviewView(Context context) {
        super(context);
    }

    public IEPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IEPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** EGL core the GL timeline attached this view to (VideoTimelineEditor; none on the host). */
    public Object eglCore;

    @Override
    public void attach(Object eglCore) {
        this.eglCore = eglCore;
    }

    /** Presents the frame the timeline rendered: the view is redrawn. */
    @Override
    public void draw() {
        postInvalidate();
    }

    @Override
    public void release() {
        eglCore = null;
    }
}
