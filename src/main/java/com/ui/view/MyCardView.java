/*
 * A FrameLayout that sizes itself to a width-to-height aspect ratio and measures its children at
 * exactly that size. setRatioWithSize and setCollageViewRatio store the ratio and request a layout
 * only when it changes. onMeasure fits the largest box with that ratio inside the space available
 * after padding. setRatioWithSize also stores a fallback size, used when the parent offers 0 for
 * both dimensions.
 */
package com.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class MyCardView extends FrameLayout {

    public static final String TAG = MyCardView.class.getSimpleName();

    /**
     * Width divided by height; a value of 0 makes onMeasure fall back to plain FrameLayout
     * measuring.
     */
    public double aspectRatio = 1d;
    public float ratioWidth = 0.0f;
    public float ratioHeight = 0.0f;

    public MyCardView(Context context, AttributeSet attrs) {

        super(context, attrs);

    }

    /**
     * The fallback size is replaced only when both values are non-zero. Changing it alone does not
     * request a layout, because the early return compares only the ratio.
     */
    public void setRatioWithSize(float ratio, float ratioWidth, float ratioHeight) {

        if(ratioHeight != 0 && ratioWidth != 0) {
            this.ratioHeight = ratioHeight;
            this.ratioWidth = ratioWidth;
        }

        double aspectRatio = ratio;
        // A non-positive ratio is printed and reported to Crashlytics but not rejected; it is
        // still stored below.
        if (aspectRatio <= 0) {
            try {
                throw new IllegalArgumentException("aspect ratio must be positive");
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                if ( FirebaseCrashlytics.getInstance() != null){
                    FirebaseCrashlytics.getInstance().log(TAG + ": setCollageViewRatio");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }

        if (this.aspectRatio == aspectRatio)
            return;

        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (this.aspectRatio == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {

            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);

            // When both sizes are 0, the stored fallback size is used. The round trip through
            // makeMeasureSpec and getSize only truncates the floats to int.
            if(width == 0 && height == 0){
                height = MeasureSpec.makeMeasureSpec((int)this.ratioHeight, MeasureSpec.AT_MOST);
                width = MeasureSpec.makeMeasureSpec((int)this.ratioWidth, MeasureSpec.AT_MOST);
                width = MeasureSpec.getSize(width);
                height = MeasureSpec.getSize(height);
            }

            int widthPadding = getPaddingLeft() + getPaddingRight();
            int heightPadding = getPaddingTop() + getPaddingBottom();

            int widthMax = width - widthPadding;
            int heightMax = height - heightPadding;

            // Keeps whichever side is limiting. With 1000 by 800 px and ratio 1.5, 1200 exceeds
            // 1000, so the height becomes 667; with ratio 2, the width becomes 800.
            if (heightMax > 0) {
                if (widthMax > heightMax * aspectRatio) {
                    widthMax = (int) (heightMax * aspectRatio + 0.5);
                } else {
                    heightMax = (int) (widthMax / aspectRatio + 0.5);
                }
            } else {
                // Without a usable height, the height follows from the width: 900 px at ratio 1.5
                // gives 600.
                heightMax = (int) (widthMax / aspectRatio + 0.5);
            }
            // Padding is added back so that the content area, not the outer box, has the ratio.
            widthMax += widthPadding;
            heightMax += heightPadding;

            setMeasuredDimension(widthMax, heightMax);

            // Both sizes are passed as EXACTLY, so FrameLayout measures the children into this box
            // and sets the same measured size again.
            int childWidthSpec = View.MeasureSpec.makeMeasureSpec(widthMax, View.MeasureSpec.EXACTLY);
            int childHeightSpec = View.MeasureSpec.makeMeasureSpec(heightMax, View.MeasureSpec.EXACTLY);

            super.onMeasure(childWidthSpec, childHeightSpec);
        }
    }

    /**
     * Same ratio handling as setRatioWithSize, but without touching the fallback size.
     */
    public void setCollageViewRatio(float ratio) {
        double aspectRatio = ratio;
        if (aspectRatio <= 0) {
            try {
                throw new IllegalArgumentException("aspect ratio must be positive");
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                if ( FirebaseCrashlytics.getInstance() != null){
                    FirebaseCrashlytics.getInstance().log(TAG + ": setCollageViewRatio");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }

        if (this.aspectRatio == aspectRatio)
            return;

        this.aspectRatio = aspectRatio;
        requestLayout();
    }
}
