/*
 * Bridges the frame player to the preview view. Each decoded frame becomes the view's drawable
 * before the optional frame listener hears of it. The end of playback goes only to that listener.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;

import com.ui.videoeditor.preview_imageframe.ImageFrameCustomView;

/** Puts each played frame into the preview view and forwards it to the view's frame listener. */
public final class FrameViewListener implements FrameSequencePlayer.Listener {
    public final ImageFrameCustomView view;
    public final ImageFrameCustomView.FrameListener frameListener;

    public FrameViewListener(ImageFrameCustomView view, ImageFrameCustomView.FrameListener frameListener) {
        this.view = view;
        this.frameListener = frameListener;
    }

    @Override
    public void onFrame(BitmapDrawable drawable) {
        // The view is updated even when no frame listener is set.
        view.setImageDrawable(drawable);
        if (frameListener != null) {
            frameListener.onImageLoad(drawable);
        }
    }

    @Override
    public void onFinish() {
        if (frameListener != null) {
            frameListener.onPlayFinish();
        }
    }
}
