/*
 * Keeps an image view's height tied to its measured width by a factor, or measures normally when
 * the factor is zero or less.
 */
package com.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose height follows its width by aspectRatio (height = width * aspectRatio); a
 * ratio of 0 keeps the normal measuring.
 */
public class AspectRatioImageView extends AppCompatImageView {
    private float aspectRatio = 0f;

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        // Re-measures so a new factor takes effect without waiting for another layout change.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The normal pass runs first so the width it settles on is known, then only the height is
        // replaced: a width of 400 at 0.75 gives 300.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio > 0f) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, Math.round(width * aspectRatio));
        }
    }
}
