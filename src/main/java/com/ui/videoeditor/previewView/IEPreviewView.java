package com.ui.videoeditor.previewView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * The new editor's preview surface. VideoPreviewManager draws the slideshow frame for the current
 * position into it once its SurfaceTexture is available (the device's renderer; there is no
 * surface under a JVM test, and the preview then simply stays empty).
 */
public class IEPreviewView extends TextureView {
    public IEPreviewView(Context context) {
        super(context);
    }

    public IEPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IEPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
