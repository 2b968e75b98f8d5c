package com.ui.videoeditor.previewView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * The new editor's preview surface. VideoPreviewManager draws the slideshow frame for the current
 * position into it once its SurfaceTexture is available (the device's renderer; there is no
 * surface under a JVM test or a host drawing in software: the frame is then drawn into a software
 * copy of the view's size, which its card (MyCardViewNew) draws where the view stands).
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

    private Bitmap frame;

    /** The software copy of the frame, at the view's size (null while the view has no size). */
    public Bitmap softwareFrame() {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        if (frame == null || frame.getWidth() != getWidth() || frame.getHeight() != getHeight()) {
            frame = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        }
        return frame;
    }

    /** Draws the software copy (a TextureView draws nothing on a software canvas). */
    public void drawSoftwareFrame(Canvas canvas) {
        if (frame != null && !canvas.isHardwareAccelerated() && getVisibility() == VISIBLE) {
            canvas.drawBitmap(frame, getLeft(), getTop(), null);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!isAvailable()) {
            unnamed.VideoPreviewManager.Holder.instance.refreshPreview();
        }
    }
}
