package com.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for the home tabs. Pages change only through setCurrentItem (the bottom navigation);
 * touch swipes are ignored.
 */
public class NonSwipeableViewPager extends ViewPager {

    public NonSwipeableViewPager(Context context) {
        super(context);
    }

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Never steal touches from the page content.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Swipes do not move the pager.
        return false;
    }

    /**
     * Tab changes jump straight to the page without the scroll animation.
     */
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
