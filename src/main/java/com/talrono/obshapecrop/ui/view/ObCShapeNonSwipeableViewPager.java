package com.talrono.obshapecrop.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The shape-crop screen's pager of control pages (rotate, size): pages change only through the
 * tabs, never by swiping, so a drag on a seek bar never turns the page.
 */
public class ObCShapeNonSwipeableViewPager extends ViewPager {
    public ObCShapeNonSwipeableViewPager(Context context) {
        super(context);
    }

    public ObCShapeNonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
