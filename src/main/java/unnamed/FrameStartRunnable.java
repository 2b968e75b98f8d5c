package unnamed;

import com.ui.videoeditor.preview_imageframe.ImageFrameCustomView;

/** Posted on the preview view: starts its frame player once the view is laid out. */
public final class FrameStartRunnable implements Runnable {
    public final ImageFrameCustomView view;
    public final FrameSequencePlayer player;

    public FrameStartRunnable(ImageFrameCustomView view, FrameSequencePlayer player) {
        this.view = view;
        this.player = player;
    }

    @Override
    public void run() {
        if (view.sequencePlayer == player) {
            player.start();
        }
    }
}
