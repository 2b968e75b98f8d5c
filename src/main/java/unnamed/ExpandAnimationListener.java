package unnamed;

import android.animation.ValueAnimator;

/**
 * Turns a quote category's arrow while its group opens (kind 0, value 0 → 1) or closes (kind 1,
 * value 1 → 0): the indicator (ItemViewHolder2.thumbnail) is rotated by value × 180°.
 */
public final class ExpandAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final ItemViewHolder2 holder;
    public final int kind;

    public ExpandAnimationListener(ItemViewHolder2 holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (this.holder.thumbnail != null) {
            this.holder.thumbnail.setRotation(((Float) animation.getAnimatedValue()) * 180.0f);
        }
    }
}
