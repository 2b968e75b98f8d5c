package com.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.digitalmarketing.slideshowmaker.R;

import unnamed.ActivityUtils;
import unnamed.ErrorHandler;

/**
 * LinearLayout whose height is capped by the maxHeight attribute after conversion through
 * ErrorHandler.dimensionToPx.
 */
public class MaxHeightLinearLayout extends LinearLayout {

    public Activity activity;

    public int maxHeight;

    public MaxHeightLinearLayout(Context context,  AttributeSet attrs) {

        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes( attrs, R.styleable.MaxHeightLinearLayout, 0,0 );

        try {

            this.maxHeight = a.getInteger(0, 0);

        } finally {

            a.recycle();

        }
    }

    /**
     * Caps the height at the given screen width (in pixels), kept in dp like the attribute.
     */
    public void applyScreenWidth(Activity activity, int screenWidth) {
        this.activity = activity;
        this.maxHeight = (int) (screenWidth / activity.getResources().getDisplayMetrics().density);
        requestLayout();
    }

    @Override
    public void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {

        int finalHeight = ErrorHandler.dimensionToPx(this.maxHeight);

        // With no configured maximum and an assigned activity, falls back to display width over
        // density. The quotient is truncated: 1080 at 2.75 becomes 392.
        if ( finalHeight == 0 && ActivityUtils.isContextAlive(this.activity) ) {

            this.maxHeight = (int) (ErrorHandler.getDisplayWidth(this.activity) / this.activity.getResources().getDisplayMetrics().density);

            finalHeight = ErrorHandler.dimensionToPx(this.maxHeight);
        }

        // AT_MOST lets content stay shorter than the cap. A cap of 0 limits the height to 0.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(finalHeight, MeasureSpec.AT_MOST));
    }
}
