/*
 * Shows one of its last two children at a time and, while flipping, repeatedly turns itself about
 * the Y axis, swapping the visible child half way through each turn. startFlip sets the flipping
 * flag and calls flipOnce, which runs one turn through flipTheView and posts itself again after
 * flipDuration ms. stopFlip or detaching clears the flag, cancels the running animator and the
 * pending step, and resets the rotation. currentFlipState is shared by the animator's end callback
 * and showSide.
 */
package com.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Two-sided card (the editors' watermark badge): the first child is the front side, the second
 * the back. startFlip() turns the card over around its vertical axis every flipDuration ms, showing
 * the other side from half way, and keeps doing so until stopFlip() or detaching.
 */
public class EasyFlipView extends FrameLayout {

    public enum FlipState {
        FRONT_SIDE,
        BACK_SIDE
    }

    private FlipState currentFlipState = FlipState.FRONT_SIDE;
    private int flipDuration = 400;
    private boolean flipping;
    private ObjectAnimator animator;
    /**
     * One shared Runnable, so removeCallbacks in stopFlip matches the step posted by flipOnce.
     */
    private final Runnable flipStep = this::flipOnce;

    public EasyFlipView(Context context) {
        super(context);
    }

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyFlipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation. Before that, showSide returns early because there
        // are fewer than two children.
        showSide();
    }

    public void setCurentFlipState(FlipState state) {
        currentFlipState = state;
        showSide();
    }

    public FlipState getCurrentFlipState() {
        return currentFlipState;
    }

    public void setFlipDuration(int duration) {
        flipDuration = duration;
    }

    public int getFlipDuration() {
        return flipDuration;
    }

    public boolean isFlipping() {
        return flipping;
    }

    /** Turns the card over once, then again after each flipDuration, until stopFlip(). */
    public void startFlip() {
        // Without this guard, a second call would start a second chain of posted steps.
        if (flipping) {
            return;
        }
        flipping = true;
        flipOnce();
    }

    public void stopFlip() {
        flipping = false;
        if (animator != null) {
            // Listeners go first because cancel still calls onAnimationEnd, which would swap the
            // side and start the second half.
            animator.removeAllListeners();
            animator.cancel();
        }
        removeCallbacks(flipStep);
        setRotationY(0.0F);
    }

    /** One turn: 0 to 90 degrees, switch side, -90 to 0 degrees. */
    public void flipTheView() {
        animator = ObjectAnimator.ofFloat(this, "rotationY", 0.0F, 90.0F);
        // Each half takes an eighth of the period. With 400 ms, the card turns in 50 + 50 ms and
        // then rests for 300 ms. Math.max keeps at least 1 ms for durations below 8.
        animator.setDuration(Math.max(1, flipDuration / 8));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                currentFlipState = currentFlipState == FlipState.FRONT_SIDE ? FlipState.BACK_SIDE : FlipState.FRONT_SIDE;
                showSide();
                // Starting the second half at -90 makes the new side come in edge-on and turn to
                // face front.
                animator = ObjectAnimator.ofFloat(EasyFlipView.this, "rotationY", -90.0F, 0.0F);
                animator.setDuration(Math.max(1, flipDuration / 8));
                animator.start();
            }
        });
        animator.start();
    }

    private void flipOnce() {
        // A posted step can still arrive after stopFlip or after detaching, so it ends the chain
        // here.
        if (!flipping || !isAttachedToWindow()) {
            flipping = false;
            return;
        }
        flipTheView();
        postDelayed(flipStep, flipDuration);
    }

    private void showSide() {
        int count = getChildCount();
        if (count < 2) {
            return;
        }
        // The front and back are the last two children, so any earlier children keep their
        // visibility.
        View back = getChildAt(count - 1);
        View front = getChildAt(count - 2);
        boolean frontShown = currentFlipState == FlipState.FRONT_SIDE;
        front.setVisibility(frontShown ? View.VISIBLE : View.GONE);
        back.setVisibility(frontShown ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopFlip();
    }
}
