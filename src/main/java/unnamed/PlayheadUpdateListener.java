package unnamed;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import com.ui.videotrim.widget.VideoTrimmerView;

/**
 * Animator update listener of the trimmer's playhead (kind 1): the animated int is the left margin
 * of the playhead icon, payload its FrameLayout.LayoutParams. Kind 0 is the ring update of
 * CircularProgressDrawable, a flattened copy of swiperefreshlayout's drawable that nothing in the
 * app uses (its ring-state class is not in the tree), so that kind does nothing here.
 */
public final class PlayheadUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public PlayheadUpdateListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (kind == 0) {
            return;
        }
        VideoTrimmerView view = (VideoTrimmerView) target;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) payload;
        params.leftMargin = (int) animation.getAnimatedValue();
        view.positionIcon.setLayoutParams(params);
    }
}
