package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.ui.videoeditor.activity.VideoEditorNewTransitionActivity;

/**
 * Touch handler of the new editor's music-player container: the audio-only player view under it
 * is hidden, so touches are consumed here and never reach its controls.
 */
public final class AdViewDragListener implements View.OnTouchListener {
    public final VideoEditorNewTransitionActivity activity;

    public AdViewDragListener(VideoEditorNewTransitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
