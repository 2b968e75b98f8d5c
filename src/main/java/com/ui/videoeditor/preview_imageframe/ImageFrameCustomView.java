package com.ui.videoeditor.preview_imageframe;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.FrameSequencePlayer;

/**
 * Preview of the classic editor: shows the generated slideshow frames one after another. The
 * frames come from a FrameSequencePlayer (set in sequencePlayer), which a FrameViewListener feeds
 * into this view; leaving the window stops the player.
 */
public class ImageFrameCustomView extends AppCompatImageView {
    public FrameSequencePlayer sequencePlayer;

    /** Optional observer of the frames the view shows. */
    public interface FrameListener {
        default void onImageLoad(BitmapDrawable drawable) {
        }

        default void onPlayFinish() {
        }
    }

    public ImageFrameCustomView(Context context) {
        super(context);
    }

    public ImageFrameCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageFrameCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (sequencePlayer != null) {
            sequencePlayer.stop();
        }
    }
}
